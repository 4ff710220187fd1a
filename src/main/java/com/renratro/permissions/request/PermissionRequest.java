/*
 * Launches PermissionRequestActivity for a caller-supplied request and links the two sides through
 * broadcasts tagged with a random UID. The plain start returns that UID. The timed start wraps the
 * launch in Observable.using: subscribing launches the activity, the stream waits for the matching
 * result broadcast, and disposal sends a stop broadcast for the same UID.
 * PermissionRequestActivity sends the result and stop broadcasts, and listens for stops to close
 * itself.
 */
package com.renratro.permissions.request;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dramelin.rxbroadcastobservable.BroadcastObservable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

public class PermissionRequest {
    public static final String PERMISSION_UID = "PERMISSION_UID";
    public static final String REQUEST_CODE = "REQUEST_CODE";
    public static final String PERMISSION_INTENT = "PERMISSION_INTENT";
    public static final String USER_PERMISSION_ACTIVITY_STOP_ACTION = "com.renratro.permissions.StopUserPermissionActivity";
    public static final String USER_PERMISSION_RESULT = "com.renratro.permissions.UserPermissionResult";
    public static final String RESULT_CODE = "RESULT_CODE";
    public static final String RESULT_INTENT = "RESULT_INTENT";
    /**
     * The request bundle must carry PERMISSION_INTENT and may carry REQUEST_CODE, which the
     * activity reads; stop and the broadcast filters match on the returned UID.
     */
    public static String start(final Context context,Bundle request){
        String permissionUid = UUID.randomUUID().toString();
        Intent startIntent = new Intent(context,PermissionRequestActivity.class);
        // NEW_TASK lets a non-activity context start the activity.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent.putExtra(PERMISSION_UID,permissionUid);
        startIntent.putExtras(request);
        context.startActivity(startIntent);
        return permissionUid;
    }
    /**
     * Emits the result intent once, emits null if a stop for the UID arrives first, or errors with
     * a TimeoutException when no result arrives in time. Because disposeEagerly is true, the stop
     * broadcast goes out before the result or error reaches the subscriber, and also on
     * unsubscription.
     */
    public static Observable<Intent> start(final Context context, Bundle request, final int timeout, final TimeUnit timeUnit ){
        return Observable.using(new Func0<String>() {
            @Override
            public String call() {
                return start(context,request);
            }
        },
        new Func1<String, Observable<? extends Intent>>() {
            @Override
            public Observable<? extends Intent> call(String permissionUid) {
                // first makes the timeout cover only the wait for one result, and defaultIfEmpty
                // turns a stream ended by a stop into a single null.
                return fromBroadcast(context,USER_PERMISSION_RESULT,permissionUid)
                        .first()
                        .timeout(timeout,timeUnit)
                        .takeUntil(onStop(context,permissionUid))
                        .defaultIfEmpty(null);
            }
        },
        new Action1<String>() {
            @Override
            public void call(String permissionUid) {
                stop(context,permissionUid);
            }
        },
        true);
    }
    /**
     * A null UID matches no broadcast, so a stream built from it never emits.
     */
    private static Observable<Intent> fromBroadcast(Context context, String action, final String permissionUid){
        return BroadcastObservable.fromBroadcast(context,new IntentFilter(action))
                .filter(new Func1<Intent, Boolean>() {
                    @Override
                    public Boolean call(Intent intent) {
                        String permissionUidToFilter = intent.getStringExtra(PERMISSION_UID);
                        return permissionUid!=null && permissionUid.equals(permissionUidToFilter);
                    }
                });
    }
    public static void stop(Context context,String permissionUid){
        Intent stopIntent = new Intent(USER_PERMISSION_ACTIVITY_STOP_ACTION);
        // Both the timed start and the activity send this, so one UID can see several stops; the
        // activity's listener and takeUntil each act only on the first.
        stopIntent.setPackage(context.getPackageName());
        stopIntent.putExtra(PERMISSION_UID,permissionUid);
        context.sendBroadcast(stopIntent);
    }
    public static Observable<Void> onStop(Context context, String takeControlSessionId) {
        return fromBroadcast(context,USER_PERMISSION_ACTIVITY_STOP_ACTION,takeControlSessionId)
                .map(new Func1<Intent, Void>() {
                    @Override
                    public Void call(Intent intent) {
                        return null;
                    }
                });
    }
}
