package com.renratro.solutohome.webViewBridge;

import android.webkit.WebView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.webview.ReactWebViewManager;

import java.util.Map;

/**
 * React Native's WebView ("WebViewBridge" in JS) with the services exposed to its page through the
 * "bridge" JavaScript interface.
 */
public class WebViewBridgeManager extends ReactWebViewManager {
    private Map<String, Object> services;
    private WebViewBridgeInitializer webViewBridgeInitializer;

    public WebViewBridgeManager(Map<String, Object> services, WebViewBridgeInitializer webViewBridgeInitializer) {
        this.services = services;
        this.webViewBridgeInitializer = webViewBridgeInitializer;
    }

    @Override
    public String getName() {
        return "WebViewBridge";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext reactContext) {
        WebView webView = super.createViewInstance(reactContext);
        webViewBridgeInitializer.Initialize(webView, services);
        return webView;
    }
}
