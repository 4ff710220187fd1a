package com.renratro.solutohome.content;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renratro.solutohome.content.walkthrough.WalkthroughEventModel;
import com.renratro.solutohome.content.walkthrough.WalkthroughProxy;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.webview.ReactWebViewManager;
import com.google.gson.Gson;

/**
 * React Native's WebView ("ContentWebView" in JS) for content pages. A page starts a walkthrough
 * overlay by calling walkthrough.start(json) with a WalkthroughEventModel.
 */
public class ContentReactWebViewManager extends ReactWebViewManager {
    private final WalkthroughProxy walkthroughProxy;

    public ContentReactWebViewManager(WalkthroughProxy walkthroughProxy) {
        this.walkthroughProxy = walkthroughProxy;
    }

    @Override
    public String getName() {
        return "ContentWebView";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext reactContext) {
        WebView webView = super.createViewInstance(reactContext);
        webView.addJavascriptInterface(new WalkthroughInterface(walkthroughProxy), "walkthrough");
        return webView;
    }

    static class WalkthroughInterface {
        private final Gson gson = new Gson();
        private final Handler mainThread = new Handler(Looper.getMainLooper());
        private final WalkthroughProxy walkthroughProxy;

        WalkthroughInterface(WalkthroughProxy walkthroughProxy) {
            this.walkthroughProxy = walkthroughProxy;
        }

        /**
         * Called on the page's bridge thread; the walkthrough starts on the main thread, where its
         * windows and toasts belong.
         */
        @JavascriptInterface
        public void start(String walkthroughJson) {
            final WalkthroughEventModel walkthroughData = gson.fromJson(walkthroughJson, WalkthroughEventModel.class);
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    walkthroughProxy.start(walkthroughData);
                }
            });
        }
    }
}
