package remote.android.webview;

import android.app.Application;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.renratro.solutohome.storage.AppStorageProxy;
import com.renratro.solutohome.storage.SharedPrefStorage;
import com.renratro.solutohome.webViewBridge.ReactNativeWebViewNavigationProxy;
import com.renratro.solutohome.webViewBridge.WebViewBridgeInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * JS in a WebView calling the app's services through WebViewBridgeInitializer's "bridge" interface;
 * answers come back as scripts run in the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewRemoteCallTest {
    private final List<String> scripts = new CopyOnWriteArrayList<>();
    private AndroidWebViewRemoteCallListener bridge;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        WebView webView = new WebView(app) {
            @Override
            public void addJavascriptInterface(Object object, String name) {
                if (name.equals("bridge")) {
                    bridge = (AndroidWebViewRemoteCallListener) object;
                }
            }

            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        SharedPrefStorage storage = new SharedPrefStorage(app);
        storage.put("greeting", "hello");
        Map<String, Object> services = new HashMap<>();
        services.put("storage", new AppStorageProxy(storage));
        services.put("ReactNativeWebViewNavigationProxy", new ReactNativeWebViewNavigationProxy());
        new WebViewBridgeInitializer().Initialize(webView, services);
    }

    @Test
    public void aCallIsAnsweredWithItsValueAndCompletion() throws Exception {
        bridge.call("{correlationId:'1', service:'storage', method:'get', args:['greeting', 'none']}");

        awaitScripts(2);
        assertEquals(answer("1", "onNext", "\"hello\""), scripts.get(0));
        assertEquals(answer("1", "onCompleted", null), scripts.get(1));
    }

    @Test
    public void anObservableIsAnsweredValueByValueUntilCancelled() throws Exception {
        String navigation = "service:'ReactNativeWebViewNavigationProxy'";
        bridge.call("{correlationId:'s', " + navigation + ", method:'getNavigationRequestsFromWebView'}");
        bridge.call("{correlationId:'n1', " + navigation + ", method:'navigateToReactNative', args:[{pageName:'settings'}]}");
        awaitScripts(2);
        assertTrue(scripts.contains(answer("s", "onNext", "{\"pageName\":\"settings\"}")));
        assertTrue(scripts.contains(answer("n1", "onCompleted", null)));

        bridge.call("{correlationId:'s', " + navigation + ", isCancelled:true}");
        bridge.call("{correlationId:'n2', " + navigation + ", method:'navigateToReactNative', args:[{pageName:'home'}]}");
        awaitScripts(3);
        assertEquals(answer("n2", "onCompleted", null), scripts.get(2));
    }

    @Test
    public void aFailingCallIsAnsweredWithItsError() throws Exception {
        bridge.call("{correlationId:'e', service:'storage', method:'get', args:['only one']}");

        awaitScripts(1);
        assertTrue(scripts.get(0).startsWith("window.onRemoteCallResponse && window.onRemoteCallResponse({\"correlationId\":\"e\",\"type\":\"onError\",\"value\":{\"Message\":"));
    }

    private static String answer(String correlationId, String type, String value) {
        return "window.onRemoteCallResponse && window.onRemoteCallResponse({\"correlationId\":\"" + correlationId
                + "\",\"type\":\"" + type + "\"" + (value == null ? "" : ",\"value\":" + value) + "});";
    }

    private void awaitScripts(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        do {
            shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
            Thread.sleep(10);
        } while (scripts.size() < count && System.currentTimeMillis() < deadline);
        assertEquals(scripts.toString(), count, scripts.size());
    }
}
