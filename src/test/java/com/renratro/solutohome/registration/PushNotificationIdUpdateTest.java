package com.renratro.solutohome.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.storage.AppStorage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

/**
 * PushNotificationIdUpdateService gets the InstanceID token and sends it to the registration
 * update service.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationIdUpdateTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tokenReachesTheServer() throws Exception {
        AppStorage storage = ((DramelinHomeApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppStorage();
        storage.put("deviceId", "5f0c43a2-6a34-4a43-9b0e-7c6c4c1d2e01");
        storage.putBoolean("gcmSyncedWithBackend", false);

        Robolectric.buildService(PushNotificationIdUpdateService.class).create().startCommand(0, 1);

        String token = storage.get("gcmRegId", null);
        assertNotNull(token);
        JsonObject device = null;
        for (int i = 0; i < 100 && (device == null || !device.has("PushNotificationToken")); i++) {
            Thread.sleep(100);
            device = server.record("devices", "5f0c43a2-6a34-4a43-9b0e-7c6c4c1d2e01");
        }
        assertNotNull(device);
        assertEquals(token, device.get("PushNotificationToken").getAsString());
    }
}
