/*
 * Prepares a WebView to host a JavaScript page and exposes native service objects to it over a
 * remote-call bridge. Settings and layout are applied first. One listener is then registered as
 * the JavaScript object "bridge", and one responder writes replies back into the web view. Each
 * service gets its own Bridge, keyed by its map key, listening on the shared stream of incoming
 * calls.
 */
package com.renratro.solutohome.webViewBridge;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.renratro.solutohome.contactSupport.views.WebViewExtensions;
import com.ixsavo.Bridge;
import com.ixsavo.RemoteCallListener;
import com.ixsavo.RemoteCallResponder;
import com.ixsavo.RpcListener;

import java.util.Map;

import remote.android.webview.AndroidWebViewRemoteCallListener;
import remote.android.webview.AndroidWebViewRemoteCallResponder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebViewBridgeInitializer {

    public void Initialize(WebView webView, Map<String, Object> services) {

        webView.getSettings().setJavaScriptEnabled(true);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(relativeParams);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setEnableSmoothTransition(true);
        WebViewExtensions.enableCookies(webView);
        // Incoming calls are handled on the computation scheduler, while the responder delivers
        // replies on the Android main thread, where WebView calls must run.
        RemoteCallListener remoteCallListener = new AndroidWebViewRemoteCallListener(Schedulers.computation());
        RemoteCallResponder remoteCallResponder = new AndroidWebViewRemoteCallResponder(webView, AndroidSchedulers.mainThread());
        webView.addJavascriptInterface(remoteCallListener, "bridge");
        for (Map.Entry<String, Object> entry : services.entrySet()) {
            // With an empty services map the "bridge" object is still registered, but no listener
            // is started.
            new Bridge(entry.getValue(), new RpcListener(entry.getKey(), remoteCallListener.getRemoteCalls(), remoteCallResponder)).startListening();
        }
    }
}
