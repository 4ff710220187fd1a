package com.renratro.solutohome.nativeModules;

import android.app.Application;
import android.webkit.WebView;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.MemoryPressure;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NotThreadSafeBridgeIdleDebugListener;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.renratro.analytics.AnalyticsContext;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.content.ContentReactWebViewManager;
import com.renratro.solutohome.content.ContentWebViewPackage;
import com.renratro.solutohome.content.walkthrough.WalkthroughProxy;
import com.renratro.solutohome.storage.AppStorageProxy;
import com.renratro.solutohome.storage.SharedPrefStorage;
import com.renratro.solutohome.webViewBridge.WebViewBridgeInitializer;
import com.renratro.solutohome.webViewBridge.WebViewBridgePackage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import remote.android.webview.AndroidWebViewRemoteCallListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own React Native packages, built as the bridge builds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppReactPackagesTest {
    private Application app;
    private ReactApplicationContext reactContext;
    private final HashMap<String, Object> services = new HashMap<>();
    private final List<String> jsEvents = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        reactContext = new ReactApplicationContext(app);
        reactContext.initializeWithInstance(new JsStandIn(jsEvents));
        SharedPrefStorage storage = new SharedPrefStorage(app);
        storage.put("greeting", "hello");
        services.put("storage", new AppStorageProxy(storage));
    }

    @Test
    public void congoModuleAnswersJsCallsThroughTheRemoteCallBridge() {
        CongoDramelinHomeModule congo = (CongoDramelinHomeModule) new CongoDramelinHomePackage(services).createNativeModules(reactContext).get(0);
        assertEquals("CongoDramelinHome", congo.getName());

        congo.call(JavaOnlyMap.of("correlationId", "7", "service", "storage", "method", "get",
                "args", JavaOnlyArray.of("greeting", "none")));
        congo.call(JavaOnlyMap.of("correlationId", "8", "service", "storage", "method", "remove", "args", JavaOnlyArray.of("greeting")));

        assertEquals(3, jsEvents.size());
        assertEquals("RemoteCallResponse {\"correlationId\":\"7\",\"type\":\"onNext\",\"value\":\"hello\"}", jsEvents.get(0));
        assertEquals("RemoteCallResponse {\"correlationId\":\"7\",\"type\":\"onCompleted\"}", jsEvents.get(1));
        assertTrue(jsEvents.get(2), jsEvents.get(2).startsWith("RemoteCallResponse {\"correlationId\":\"8\",\"type\":\"onError\",\"value\":{\"Message\":"));
    }

    @Test
    public void webViewBridgeViewManagerExposesTheServicesToItsPage() {
        List<ViewManager> managers = new WebViewBridgePackage(services, new WebViewBridgeInitializer()).createViewManagers(reactContext);
        assertEquals(1, managers.size());
        assertEquals("WebViewBridge", managers.get(0).getName());

        WebView webView = (WebView) managers.get(0).createView(new ThemedReactContext(reactContext, app), null);

        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getJavascriptInterface("bridge") instanceof AndroidWebViewRemoteCallListener);
    }

    @Test
    public void contentWebViewPageStartsTheWalkthrough() throws Exception {
        final Map<String, AnalyticsContext> analytics = new HashMap<>();
        AnalyticsDispatcher dispatcher = (eventName, context) -> analytics.put(eventName, context);
        WalkthroughProxy walkthroughProxy = new WalkthroughProxy(app, dispatcher, null, null, null, null);
        List<ViewManager> managers = new ContentWebViewPackage(new ContentReactWebViewManager(walkthroughProxy)).createViewManagers(reactContext);
        assertEquals("ContentWebView", managers.get(0).getName());

        WebView webView = (WebView) managers.get(0).createView(new ThemedReactContext(reactContext, app), null);
        Object walkthrough = shadowOf(webView).getJavascriptInterface("walkthrough");
        Method start = walkthrough.getClass().getMethod("start", String.class);
        start.setAccessible(true);
        start.invoke(walkthrough, "{\"Url\":\"http://localhost/tour\",\"Width\":100,\"Height\":80}");
        shadowOf(app.getMainLooper()).idle();

        // Robolectric grants no overlay permission, so the walkthrough ends at once as NotSupported.
        AnalyticsContext ended = analytics.get("Ended");
        assertEquals("NotSupported", ended.ExtraData.get("Reason"));
        assertEquals("http://localhost/tour", ended.ExtraData.get("WalkthroughUrl"));
    }

    /** The JS side of the bridge: receives device events; no JS engine is loaded. */
    public static class JsStandIn implements CatalystInstance {
        private final List<String> events;

        public JsStandIn(List<String> events) {
            this.events = events;
        }

        @SuppressWarnings("unchecked")
        public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
            return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> events.add(name + " " + data);
        }

        public ReactQueueConfiguration getReactQueueConfiguration() {
            return (ReactQueueConfiguration) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{ReactQueueConfiguration.class}, (proxy, method, args) -> null);
        }

        public void runJSBundle() { }
        public boolean hasRunJSBundle() { return false; }
        public String getSourceURL() { return null; }
        public void invokeCallback(int callbackID, NativeArray arguments) { }
        public void callFunction(String module, String method, NativeArray arguments) { }
        public void destroy() { }
        public boolean isDestroyed() { return false; }
        public void initialize() { }
        public <T extends NativeModule> boolean hasNativeModule(Class<T> nativeModuleInterface) { return false; }
        public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) { return null; }
        public Collection<NativeModule> getNativeModules() { return null; }
        public void addBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) { }
        public void removeBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) { }
        public boolean supportsProfiling() { return false; }
        public void startProfiler(String title) { }
        public void stopProfiler(String title, String filename) { }
        public void setGlobalVariable(String propName, String jsonValue) { }
        public long getJavaScriptContext() { return 0; }
        public void handleMemoryPressure(MemoryPressure level) { }
    }
}
