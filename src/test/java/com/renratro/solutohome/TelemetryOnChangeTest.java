package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.renratro.solutohome.applications.ApplicationChangeListener;
import com.renratro.solutohome.configuration.ConfigurationProxy;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendWifiTelemetryWhenConnectivityStateHasChanged;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.LocalServer;

/**
 * Telemetry sent on a change, through the manifest's receivers: time zone, first Wi-Fi
 * connection, package added or removed (storage permission: MainScreenTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CachedConfigurationApp.class)
public class TelemetryOnChangeTest {
    private static LocalServer server;
    private DramelinHomeApp app;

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
        collections(new Intent("none"));
    }

    /** Broadcasts the intent, then lists the telemetry collections it started, by their types. */
    private List<Intent> collections(Intent broadcast) {
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(TelemetryCollectionService.class.getName())) {
                started.add(i);
            }
        }
        return started;
    }

    private void activeNetwork(int type) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aTimeZoneChangeSendsTimeZoneTelemetry() throws Exception {
        List<Intent> started = collections(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertEquals(Collections.singletonList("timezone"), started.get(0).getStringArrayListExtra("TelemetryTypesToCollect"));

        app.getAppComponent().getAppStorage().put("deviceId", "device-tz");
        Robolectric.buildService(TelemetryCollectionService.class, started.get(0)).create().startCommand(0, 1);
        for (long end = System.currentTimeMillis() + 10000; server.records("telemetry").isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals("timezone", server.records("telemetry").get(0).get("TelemetryType").getAsString());
        assertEquals("device-tz", server.records("telemetry").get(0).get("DeviceId").getAsString());
    }

    @Test
    public void theFirstWifiConnectionSendsWifiTelemetryOnceAndSwitchesTheReceiverOff() {
        activeNetwork(ConnectivityManager.TYPE_MOBILE);
        assertEquals(0, collections(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size());

        activeNetwork(ConnectivityManager.TYPE_WIFI);
        List<Intent> started = collections(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(Collections.singletonList("wifi"), started.get(0).getStringArrayListExtra("TelemetryTypesToCollect"));
        assertTrue(app.getAppComponent().getAppStorage().existsString("wasConnectedToWifi"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(
                new ComponentName(app, SendWifiTelemetryWhenConnectivityStateHasChanged.class)));
    }

    @Test
    public void packageChangesSendAppsTelemetryOnlyWhenConfigured() {
        // Robolectric's filters for manifest receivers keep only their actions (no data scheme), so
        // the platform's package broadcast is addressed to the receiver the manifest filter names
        ComponentName listener = new ComponentName(app, ApplicationChangeListener.class);
        Uri tool = Uri.parse("package:com.example.tool");
        assertEquals(0, collections(new Intent(Intent.ACTION_PACKAGE_ADDED, tool).setComponent(listener)).size());

        ((ConfigurationProxy) app.bridgeServicesInitializer.InitializeServices().get("configuration"))
                .setLocalConfigurationValue("autosend_appstelemetry_onpackageaddremove", "true");
        List<Intent> started = collections(new Intent(Intent.ACTION_PACKAGE_REMOVED, tool).setComponent(listener));
        assertEquals(Collections.singletonList("apps"), started.get(0).getStringArrayListExtra("TelemetryTypesToCollect"));
    }
}
