package remote.android.webview;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.ixsavo.RemoteCall;
import com.ixsavo.RemoteCallListener;

import rx.Observable;
import rx.Scheduler;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Added to a WebView as a JavaScript interface: the page calls call(json) with
 * {correlationId, service, method, args, isCancelled}; the calls are handed on on the given scheduler.
 */
public class AndroidWebViewRemoteCallListener implements RemoteCallListener {
    private static final Gson gson = new Gson();

    private final Subject<RemoteCall, RemoteCall> remoteCalls = PublishSubject.<RemoteCall>create().toSerialized();
    private final Scheduler scheduler;

    public AndroidWebViewRemoteCallListener(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @JavascriptInterface
    public void call(String remoteCallJson) {
        remoteCalls.onNext(gson.fromJson(remoteCallJson, RemoteCall.class));
    }

    @Override
    public Observable<RemoteCall> getRemoteCalls() {
        return remoteCalls.observeOn(scheduler);
    }
}
