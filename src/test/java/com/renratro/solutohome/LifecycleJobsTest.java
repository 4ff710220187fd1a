package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.renratro.permissions.request.admin.AdminAppReceiver;
import com.renratro.solutohome.configuration.ConfigurationProxy;
import com.renratro.solutohome.getStarted.DeviceGetStartedService;
import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.retail.RetailDeviceRegistrator;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.storage.AppStorageProxy;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import server.LocalServer;

/**
 * Feature triggers and bus listeners of the started app reacting to
 * get-started success, retail and pair deep links, an app update and an entered retail e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CachedConfigurationApp.class)
public class LifecycleJobsTest {
    private static LocalServer server;
    private DramelinHomeApp app;
    private AppStorage storage;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        storage = app.getAppComponent().getAppStorage();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedService() != null) {
        }
    }

    private Object service(String name) {
        return app.bridgeServicesInitializer.InitializeServices().get(name);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A Branch deep link as JS hands it over, its body carrying the message type and one value. */
    private void deepLink(String messageType, String key, String value) {
        Map<String, Object> body = new HashMap<>();
        body.put("messageType", messageType);
        body.put(key, value);
        Map<String, Object> link = new HashMap<>();
        link.put("~id", "link-1");
        link.put("+is_first_session", true);
        link.put("body", body);
        ((BranchDeepLinkService) service("deepLink")).onDeepLinkMessage(link);
    }

    /** The get-started service reaches the server, which publishes GetStartedSucceededEvent. */
    private void getStarted() throws InterruptedException {
        Robolectric.buildService(DeviceGetStartedService.class).create().startCommand(0, 1);
        await("get started", () -> storage.getBoolean("deviceGetStartedSucceeded", false));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void getStartedSchedulesAndSendsTheEnabledTelemetry() throws Exception {
        ((ConfigurationProxy) service("configuration")).setLocalConfigurationValue("mobile_report_isenabled_timezone", "true");

        getStarted();

        List<Intent> collections = new ArrayList<>();
        await("telemetry collection", () -> {
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(TelemetryCollectionService.class.getName())) {
                    collections.add(i);
                }
            }
            return !collections.isEmpty();
        });
        Intent collection = collections.get(0);
        assertEquals(Collections.singletonList("timezone"), collection.getStringArrayListExtra("TelemetryTypesToCollect"));
        List<String> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            alarms.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        assertTrue(alarms.toString(), alarms.contains("telemetry.scheduling.timezone"));
    }

    @Test
    public void aPairDeepLinkBeforeGetStartedIsKeptAndPairsTheDevicesOnceGetStartedSucceeds() throws Exception {
        deepLink("pair", "deviceToPairWith", "device-2");
        assertEquals(Collections.singleton("device-2"), storage.getStringSet("pendingpairrequestdeviceids", null));

        getStarted();

        await("pairing", () -> !server.records("groups").isEmpty());
        JsonObject group = server.records("groups").get(0);
        assertTrue(group.toString(), group.get("Devices").toString().contains("\"device-2\""));
        assertEquals(new HashSet<String>(), storage.getStringSet("pendingpairrequestdeviceids", null));
    }

    @Test
    public void aNewRetailDeviceLinkDownloadsTheImageOfItsRegisteredReceipt() throws Exception {
        ((RetailDeviceRegistrator) service("retailDeviceRegistrator")).registerStoreReceipt("user@example.com", "R-7", "retail-1");
        await("receipt registered", () -> server.record("receipts", "R-7") != null);

        deepLink("newRetailDevice", "fileId", "R-7");

        await("receipt image", () -> storage.get("receiptR-7Location", null) != null);
        File image = new File(storage.get("receiptR-7Location", null));
        assertEquals(new File(app.getFilesDir(), "receiptR-7.png"), image);
        assertTrue(image.length() > 0);
    }

    @Test
    public void anAppUpdateRemovesTheDeviceAdmin() {
        DevicePolicyManager policies = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, AdminAppReceiver.class);
        shadowOf(policies).setActiveAdmin(admin);

        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(policies.isAdminActive(admin));
    }

    @Test
    public void anEnteredRetailEmailIsStoredOnTheServer() throws Exception {
        // the e-mail's token is signed with the key that the device registers at start
        await("device registered", () -> server.record("clients", storage.get("deviceId", null)) != null);
        ((AppStorageProxy) service("storage")).put("userEmail", "user@example.com");

        await("e-mail stored", () -> storage.getBoolean("retailEmailPersisted", false));
        JsonObject email = server.record("emails", storage.get("deviceId", null));
        assertEquals("user@example.com", email.get("Email").getAsString());
    }
}
