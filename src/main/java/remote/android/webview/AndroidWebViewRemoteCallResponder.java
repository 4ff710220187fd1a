package remote.android.webview;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixsavo.BridgeErrorMessage;
import com.ixsavo.RemoteCall;
import com.ixsavo.RemoteCallResponder;

import rx.Scheduler;
import rx.functions.Action0;

/**
 * Pushes answers into the page by calling window.onRemoteCallResponse({correlationId, type, value})
 * on the given scheduler; type is onNext, onCompleted or onError (value {"Message": ...}).
 */
public class AndroidWebViewRemoteCallResponder implements RemoteCallResponder {
    private static final Gson gson = new Gson();

    private final WebView webView;
    private final Scheduler.Worker worker;

    public AndroidWebViewRemoteCallResponder(WebView webView, Scheduler scheduler) {
        this.webView = webView;
        // One worker keeps the answers in the order they were given.
        this.worker = scheduler.createWorker();
    }

    @Override
    public void onNext(RemoteCall remoteCall, Object value) {
        push(remoteCall, "onNext", gson.toJsonTree(value));
    }

    @Override
    public void onCompleted(RemoteCall remoteCall) {
        push(remoteCall, "onCompleted", null);
    }

    @Override
    public void onError(RemoteCall remoteCall, Throwable throwable) {
        push(remoteCall, "onError", gson.toJsonTree(new BridgeErrorMessage(String.valueOf(throwable.getMessage()))));
    }

    private void push(RemoteCall remoteCall, String type, JsonElement value) {
        JsonObject response = new JsonObject();
        response.addProperty("correlationId", remoteCall.correlationId);
        response.addProperty("type", type);
        response.add("value", value);
        final String script = "window.onRemoteCallResponse && window.onRemoteCallResponse(" + gson.toJson(response) + ");";
        worker.schedule(new Action0() {
            @Override
            public void call() {
                webView.evaluateJavascript(script, null);
            }
        });
    }
}
