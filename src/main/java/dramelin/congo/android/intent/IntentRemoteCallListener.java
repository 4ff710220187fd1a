package dramelin.congo.android.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ixsavo.RemoteCall;
import com.ixsavo.RemoteCallListener;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Remote calls sent by another app as broadcasts with the action "<packageName>.congo.REMOTE_CALL".
 * Only senders that hold the given permission are heard. Extras: correlationId, service, method,
 * args (a JSON array) and isCancelled.
 */
public class IntentRemoteCallListener implements RemoteCallListener {
    public static final String REMOTE_CALL_ACTION = ".congo.REMOTE_CALL";

    private final Observable<RemoteCall> remoteCalls;

    public IntentRemoteCallListener(final Context context, final String packageName, final String permission) {
        remoteCalls = Observable.create(new Observable.OnSubscribe<RemoteCall>() {
            @Override
            public void call(final Subscriber<? super RemoteCall> subscriber) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        subscriber.onNext(toRemoteCall(intent));
                    }
                };
                context.registerReceiver(receiver, new IntentFilter(packageName + REMOTE_CALL_ACTION), permission, null);
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        context.unregisterReceiver(receiver);
                    }
                }));
            }
        }).share();
    }

    @Override
    public Observable<RemoteCall> getRemoteCalls() {
        return remoteCalls;
    }

    private static RemoteCall toRemoteCall(Intent intent) {
        RemoteCall remoteCall = new RemoteCall();
        remoteCall.correlationId = intent.getStringExtra("correlationId");
        remoteCall.service = intent.getStringExtra("service");
        remoteCall.method = intent.getStringExtra("method");
        String args = intent.getStringExtra("args");
        remoteCall.args = args == null ? new JsonArray() : new JsonParser().parse(args).getAsJsonArray();
        remoteCall.isCancelled = intent.getBooleanExtra("isCancelled", false);
        return remoteCall;
    }
}
