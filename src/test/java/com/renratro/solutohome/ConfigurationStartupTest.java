package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.renratro.solutohome.util.DeviceInfoProxy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalServer;

/**
 * At start the app serves a configuration it fetched recently from its cache without asking
 * the server, and detects the country from the SIM before asking the IP lookup service.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationStartupTest {
    private static LocalServer server;

    /** The app on a device with a French SIM that has never fetched a country code. */
    public static class FrenchSimApp extends TestDramelinHomeApp {
        @Override
        public void onCreate() {
            shadowOf((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("fr");
            super.onCreate();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    @Config(application = CachedConfigurationApp.class)
    public void aRecentlyFetchedConfigurationIsServedFromTheCache() throws Exception {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(StartApp.HostedMainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        StartApp.runFor(1500);

        assertEquals("Ask us anything", app.getAppComponent().getConfigurationSet().getString("widgetclosedstatetext"));
        String deviceId = ((DeviceInfoProxy) app.bridgeServicesInitializer.InitializeServices().get("deviceInfo")).getDeviceId();
        assertTrue(server.requests("/api/v1/configuration").stream().noneMatch(r -> r.query.contains("deviceId=" + deviceId)));
        assertEquals(0, server.requests("/locationservice_baseurl/").size());
    }

    @Test
    @Config(application = FrenchSimApp.class)
    public void theSimCountryIsTakenBeforeTheIpLookupAndSentWithTheConfigurationRequest() throws Exception {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && server.requests("/api/v1/configuration").stream().noneMatch(r -> r.query.contains("countryCode=fr")); ) {
            Thread.sleep(20);
        }

        assertEquals("fr", app.getAppComponent().getAppStorage().get("countryCode", null));
        assertTrue(server.requests("/api/v1/configuration").stream().anyMatch(r -> r.query.contains("countryCode=fr")));
        assertEquals(0, server.requests("/locationservice_baseurl/").size());
    }
}
