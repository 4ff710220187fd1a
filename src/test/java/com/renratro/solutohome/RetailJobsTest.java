package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renratro.solutohome.retail.RetailDeviceRegistrator;
import com.renratro.solutohome.retail.RetailTokenGenerator;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

/**
 * The JS retail services queue their jobs, which the job manager runs against the retail
 * services.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailJobsTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonObject awaitRecord(String kind, String id) throws InterruptedException {
        JsonObject record = null;
        for (int i = 0; i < 150 && record == null; i++) {
            Thread.sleep(100);
            record = server.record(kind, id);
        }
        assertNotNull(kind + " " + id, record);
        return record;
    }

    @Test
    public void receiptPurchaseAndTokenJobsReachTheServer() throws Exception {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        Map<String, Object> services = app.bridgeServicesInitializer.InitializeServices();
        RetailDeviceRegistrator registrator = (RetailDeviceRegistrator) services.get("retailDeviceRegistrator");
        RetailTokenGenerator tokenGenerator = (RetailTokenGenerator) services.get("retailTokenGenerator");

        registrator.registerStoreReceipt("user@example.com", "receipt-7", "retail-1");
        registrator.registerOnlinePurchase("user-9", "order-3", "retail-1");
        tokenGenerator.beginGeneration("receipt-7", "retail-1");

        JsonObject receipt = awaitRecord("receipts", "receipt-7");
        String deviceId = app.getAppComponent().getAppStorage().get("deviceId", null);
        assertEquals("user@example.com", receipt.get("Email").getAsString());
        assertEquals(deviceId, receipt.get("RegisteringDeviceId").getAsString());
        assertEquals("user-9", awaitRecord("onlinePurchases", "order-3").get("UserId").getAsString());
        assertEquals(deviceId, awaitRecord("retailTokens", "retail-1").get("DeviceId").getAsString());
    }
}
