package com.renratro.solutohome;

import static com.renratro.solutohome.ServerJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;

import com.google.gson.JsonObject;
import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsEventModel;
import com.renratro.solutohome.account.AccountDetailsService;
import com.renratro.solutohome.analytics.WriteAnalyticsJob;
import com.renratro.solutohome.configuration.ConfigurationProxy;
import com.renratro.solutohome.content.walkthrough.SelfDisposableWebView;
import com.renratro.solutohome.getStarted.DeviceGetStartedService;
import com.renratro.solutohome.nativeModules.AppReactPackagesTest;
import com.renratro.solutohome.registration.DeviceIdentificationService;
import com.renratro.solutohome.registration.DeviceRegistrationService;
import com.renratro.solutohome.storage.AppStorage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;

import server.LocalServer;

/**
 * The server jobs as the running app starts them (DramelinHomeApp, its Dagger component and the
 * manifest's services), against the backend stand-in, which is up before the app is created.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAppJobsTest {

    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static AppStorage storage() {
        return ((DramelinHomeApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppStorage();
    }

    @Test
    public void appStartRefreshesConfigurationAndFetchesCountryCodeAndFriendlyName() throws Exception {
        AppStorage storage = storage();

        await("country code", () -> "US".equals(storage.get("countryCode", null)));
        await("friendly name", () -> "Robolectric Phone".equals(storage.get("modelFriendlyName", "")));
        await("configuration", () -> "error,warn".equals(((DramelinHomeApp) RuntimeEnvironment.getApplication())
                .getAppComponent().getConfigurationSet().getString("logLevels")));
        String deviceId = storage.get("deviceId", null);
        assertTrue(server.requests("/configurationService_baseurl/api/v1/configuration").stream()
                .anyMatch(r -> r.query.contains("deviceId=" + deviceId) && r.query.contains("countryCode=")));
    }

    @Test
    public void registrationAndGetStartedServicesReachTheServerAndRecordSuccess() throws Exception {
        AppStorage storage = storage();
        Robolectric.buildService(DeviceRegistrationService.class).create().startCommand(0, 1);
        Robolectric.buildService(DeviceGetStartedService.class).create().startCommand(0, 2);

        await("registration", () -> storage.getBoolean("registrationrequestsentsuccessfully", false));
        await("get started", () -> storage.getBoolean("deviceGetStartedSucceeded", false));
        DeviceIdentificationService identification = Robolectric.buildService(DeviceIdentificationService.class,
                new Intent().putExtra("identificationToken", "identity-7")).create().startCommand(0, 3).get();
        // the system restarts the sticky service without an intent
        identification.onStartCommand(null, 0, 4);
        assertEquals("identity-7", storage.get("identificationToken", null));
        JsonObject device = server.record("devices", storage.get("deviceId", null));
        assertTrue(device.get("Registered").getAsBoolean());
        assertTrue(device.get("GotStarted").getAsBoolean());
    }

    @Test
    public void aFinishedWalkthroughLoadPostsItsLoadingTime() throws Exception {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        reactContext.initializeWithInstance(new AppReactPackagesTest.JsStandIn(new ArrayList<>()));
        WebView page = (WebView) app.contentWebViewPackage.createViewManagers(reactContext).get(0)
                .createView(new ThemedReactContext(reactContext, app), null);
        Object walkthrough = shadowOf(page).getJavascriptInterface("walkthrough");
        Method start = walkthrough.getClass().getMethod("start", String.class);
        start.setAccessible(true);
        start.invoke(walkthrough, "{\"Url\":\"http://localhost/tour\",\"NativeExposedApi\":\"tour\",\"Width\":100,\"Height\":80}");
        shadowOf(Looper.getMainLooper()).idle();

        // the page reports that it has loaded
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        WebView overlay = (WebView) windows.getViews().get(windows.getViews().size() - 1);
        ((SelfDisposableWebView) shadowOf(overlay).getJavascriptInterface("tour")).loadCompleted();
        await("loading time metric", () -> server.record("metrics", "Walkthrough.loadingTime") != null);
    }

    @Test
    public void accountDetailsServiceSendsTheMdnAndStampsTheRun() throws Exception {
        AppStorage storage = storage();
        storage.put("phoneMDN", "5551234567");
        Intent forced = new Intent().putExtra("isServiceForceStart", true);
        Robolectric.buildService(AccountDetailsService.class, forced).create().startCommand(0, 1);

        await("account stamp", () -> storage.get("lastAccountDetailsServiceRunAt", null) != null);
        assertEquals("5551234567", server.record("accounts", storage.get("deviceId", null)).get("Mdn").getAsString());
    }

    @Test
    public void dispatchedAnalyticsEventsReachTheListener() throws Exception {
        AnalyticsBuilder.from(((DramelinHomeApp) RuntimeEnvironment.getApplication()).getAppComponent().getAnalyticsDispatcher())
                .dispatch("Server_Test_Event");

        await("analytics event", () -> server.records("events").stream().anyMatch(e -> "Server_Test_Event".equals(e.get("Name").getAsString())));
    }

    @Test
    public void theWriteJobCompletesWithoutSendingWhileAnalyticsIsDisabled() throws Throwable {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        // the local value follows both of the start's configuration fetches
        await("device id", () -> storage().get("deviceId", null) != null);
        String deviceId = storage().get("deviceId", null);
        await("both configuration fetches", () -> ServerJobsTest.startRefreshesAnswered(server, deviceId));
        await("configuration", () -> "error,warn".equals(app.getAppComponent().getConfigurationSet().getString("logLevels")));
        Thread.sleep(500); // the second answer is applied
        ((ConfigurationProxy) app.bridgeServicesInitializer.InitializeServices().get("configuration"))
                .setLocalConfigurationValue("enableandroidanalytics", "false");
        AnalyticsEventModel event = new AnalyticsEventModel();
        WriteAnalyticsJob job = new WriteAnalyticsJob(event);
        job.injectJob(app);
        job.onRun();
        assertNull(server.record("events", event.EventId));
    }
}
