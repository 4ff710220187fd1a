package com.renratro.solutohome.nativeModules;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.R;
import com.renratro.solutohome.ServerJobsTest;
import com.renratro.solutohome.StartApp;
import com.renratro.solutohome.storage.AppStorage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services the started app hands to JS (BridgeServicesInitializer's map inside the app's
 * CongoDramelinHomePackage), each called as JS calls it: CongoDramelinHome.call({correlationId,
 * service, method, args}), answered through the "RemoteCallResponse" device event.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeServicesTest {
    private static LocalServer server;
    private final List<JsonObject> answers = new CopyOnWriteArrayList<>();
    private DramelinHomeApp app;
    private AppStorage storage;
    private CongoDramelinHomeModule congo;
    private int calls;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        storage = app.getAppComponent().getAppStorage();
        DeviceEventManagerModule.RCTDeviceEventEmitter js = (name, data) -> answers.add(new JsonParser().parse((String) data).getAsJsonObject());
        // JS's side of the bridge: no JS engine runs on a JVM, so the module's device events are taken here
        ReactApplicationContext context = new ReactApplicationContext(app) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
                return (T) js;
            }
        };
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        for (Object reactPackage : (List<?>) getPackages.invoke(app.getReactNativeHost())) {
            if (reactPackage instanceof CongoDramelinHomePackage) {
                congo = (CongoDramelinHomeModule) ((CongoDramelinHomePackage) reactPackage).createNativeModules(context).get(0);
            }
        }
    }

    @Test
    public void deviceAndAppInfoComeFromTheAppsState() throws Exception {
        assertEquals(storage.get("deviceId", null), value("deviceInfo", "getDeviceId").getAsString());
        call("deviceInfo", "savePhone", "+1 (555) 123-4567");
        assertEquals("+15551234567", storage.get("phoneMDN", null));
        assertEquals("+15551234567", value("deviceInfo", "getMDN").getAsString());

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("fr");
        assertEquals("FR", value("onboarding", "getCountryIsoCode").getAsString());
        call("onboarding", "getStarted");
        assertTrue(storage.getBoolean("getStartedClicked", false));

        assertFalse(value("formFactor", "isTablet").getAsBoolean());
        RuntimeEnvironment.setQualifiers("sw720dp");
        assertTrue(value("formFactor", "isTablet").getAsBoolean());
        assertEquals(app.getString(R.string.app_name), value("carrierAppNameProxy", "getCarrierAppName").getAsString());

        call("reactNativeCurrentSceneName", "setReactNativeCurrentSceneName", "timeline");
        assertEquals("timeline", value("reactNativeCurrentSceneName", "getReactNativeCurrentSceneName").getAsString());

        call("logging", "log", "error", "js render failed", JavaOnlyMap.of("screen", "home"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable != null && "js render failed".equals(log.throwable.getMessage())));
    }

    @Test
    public void configurationSetFromJsDrivesLocaleAppNameAndCarrierApp() throws Exception {
        awaitStartRefreshes();
        call("configuration", "setLocalConfigurationValue", "Carrier_App_Url", "com.carrier.care");
        call("configuration", "setLocalConfigurationValue", "App_Name", "Care Helper");
        call("configuration", "setLocalConfigurationValue", "partner_supported_languages", "fr,en");

        assertEquals("com.carrier.care", value("configuration", "getConfigurationValue", "carrier_app_url").getAsString());
        assertEquals("Care Helper", value("applicationInfo", "getAppName").getAsString());
        assertEquals("en", value("localeSupport", "getAgentLocale").getAsString());
        assertEquals("en", app.getResources().getConfiguration().locale.toString());

        call("carrierAppLauncher", "launchCarrierApp");
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.carrier.care", store.getDataString());
    }

    @Test
    public void uiServicesShowToastsOpenScreensAndRelayTheBackButton() throws Exception {
        call("toast", "toastMessage", "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        call("testingOptions", "copyDeviceIdAndNotify");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(storage.get("deviceId", null), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance("home", "00:11:22:33:44:55", "", -50, 2412)));
        call("uiEvents", "changeWifiState");
        assertTrue(wifi.isWifiEnabled());
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(app.getMainLooper()).idle();
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(app).getNextStartedActivity().getAction());
        waitFor(() -> ShadowToast.getLatestToast().getView() != null);
        assertEquals("WiFi is now enabled", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString());
        call("uiEvents", "navigateToSetting", "Display");
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        String backPresses = send("uiEvents", "getBackButtonObservable");
        call("backButton", "notifyBackButtonPressed", "settings");
        assertEquals("[\"settings\"]", values(backPresses).toString());

        send("car", "onCarConnected");
        List<String> started = new ArrayList<>();
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) started.add(service.getAction());
        assertTrue(started.toString(), started.contains("connect_car"));
    }

    @Test
    public void activityServicesReplayTheLaunchAskForPermissionsAndDial() throws Exception {
        String launches = send("launchInfoListener", "onLaunchInfo");
        StartApp.HostedMainActivity activity = Robolectric.buildActivity(StartApp.HostedMainActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("origin", "conversation").putExtra("data", "{\"step\":2}")).setup().get();
        waitFor(() -> !values(launches).isEmpty());
        assertEquals("{\"origin\":\"conversation\",\"data\":\"{\\\"step\\\":2}\"}", values(launches).get(0).toString());

        String microphone = send("appPermissions", "askForAccessToMicrophonePermission");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> ended(microphone));
        assertEquals("[true]", values(microphone).toString());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.renratro.permissions.action.StateChanged".equals(i.getAction())
                && "Microphone".equals(i.getStringExtra("DangerousPermission"))));

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals("{\"success\":true}", value("call", "startCall", "*611").toString());
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*611", dial.getDataString());
    }

    @Test
    public void aShareChooserRecreatedAfterARotationCloses() throws Exception {
        ActivityController<StartApp.HostedMainActivity> controller = Robolectric.buildActivity(StartApp.HostedMainActivity.class).setup();
        call("uiEvents", "shareText", "Share with", "Look at this", "Hello", JavaOnlyMap.of("Scope", "Timeline"));
        waitFor(() -> controller.get().getFragmentManager().findFragmentByTag("choose_activity_fragment") != null);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag("choose_activity_fragment"));
    }

    @Test
    public void serverServicesReachTheBackend() throws Exception {
        String deviceId = storage.get("deviceId", null);
        call("deviceAnalytics", "writeEvent", JavaOnlyMap.of("Name", "Js_Event", "Scope", "Timeline", "ExtraData", JavaOnlyMap.of("Screen", "home")));
        waitFor(() -> server.records("events").stream().anyMatch(e -> "Js_Event".equals(e.get("Name").getAsString())
                && "Timeline".equals(e.get("Scope").getAsString())));

        // the app registers its key with the authentication service on start; then JS can get tokens
        String authenticated = send("authentication", "isApplicationAuthenticated");
        waitFor(() -> values(authenticated).contains(new JsonPrimitive(true)));
        String token = value("authentication", "getHomeToken", "Green").getAsString();
        assertEquals(deviceId, server.record("tokens", token).get("AppId").getAsString());
        assertEquals("green", server.record("tokens", token).get("ClientId").getAsString());
        String redToken = value("authentication", "getHomeToken", "Red").getAsString();
        assertEquals("red", server.record("tokens", redToken).get("ClientId").getAsString());
        assertEquals(token, value("authentication", "getHomeToken", "Green").getAsString());

        call("solutionHubRegistration", "registerStoreReceipt", "user@example.com", "receipt-5", "retail-5");
        waitFor(() -> server.record("receipts", "receipt-5") != null);
        assertEquals(deviceId, server.record("receipts", "receipt-5").get("RegisteringDeviceId").getAsString());
        JsonObject page = value("solutionHubUrlRetriever", "getSolutionHubPageUrl", deviceId, "retail-5").getAsJsonObject();
        assertTrue(page.toString(), page.get("Url").getAsString().endsWith("retailDeviceId=retail-5"));

        // a "pair" deep link, with the feature on and get-started done, pairs this device with the linked one
        awaitStartRefreshes();
        call("configuration", "setLocalConfigurationValue", "pairDevicesByDeepLinkInNative", "true");
        storage.putBoolean("deviceGetStartedSucceeded", true);
        String paired = send("pairDevicesService", "getPairCompleted");
        call("deepLink", "onDeepLinkMessage", JavaOnlyMap.of("~id", "link-1", "+is_first_session", true,
                "body", JavaOnlyMap.of("messageType", "pair", "deviceToPairWith", "device-2")));
        waitFor(() -> !values(paired).isEmpty());
        assertEquals(new JsonParser().parse("{joinedDeviceId:'device-2', thisDeviceId:'" + deviceId + "'}"), values(paired).get(0));
    }

    /** The app's start refreshes its configuration from the server twice; a refresh drops the values set locally. */
    private void awaitStartRefreshes() throws Exception {
        String deviceId = storage.get("deviceId", null);
        waitFor(() -> ServerJobsTest.startRefreshesAnswered(server, deviceId)
                && new JsonPrimitive("120").equals(value("configuration", "getConfigurationValue", "screenshare_notification_timeout_sec")));
        Thread.sleep(500); // the second answer is applied
    }

    /** Sends a JS call; returns its correlation id. */
    private String send(String service, String method, Object... args) {
        String id = String.valueOf(++calls);
        congo.call(JavaOnlyMap.of("correlationId", id, "service", service, "method", method, "args", JavaOnlyArray.of(args)));
        return id;
    }

    /** Sends a JS call and waits for its end: the values answered (an error answer is added whole). */
    private List<JsonElement> call(String service, String method, Object... args) throws Exception {
        String id = send(service, method, args);
        waitFor(() -> ended(id));
        return values(id);
    }

    private JsonElement value(String service, String method, Object... args) throws Exception {
        List<JsonElement> values = call(service, method, args);
        assertEquals(values.toString(), 1, values.size());
        return values.get(0);
    }

    private List<JsonElement> values(String id) {
        List<JsonElement> values = new ArrayList<>();
        for (JsonObject answer : answers) {
            if (!answer.get("correlationId").getAsString().equals(id)) continue;
            String type = answer.get("type").getAsString();
            if (type.equals("onNext")) values.add(answer.has("value") ? answer.get("value") : JsonNull.INSTANCE);
            else if (type.equals("onError")) values.add(answer);
        }
        return values;
    }

    private boolean ended(String id) {
        return answers.stream().anyMatch(a -> a.get("correlationId").getAsString().equals(id) && !a.get("type").getAsString().equals("onNext"));
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        fail("timed out; answers: " + answers);
    }
}
