/*
 * Asks the user for screen-share permission by launching an activity and then waiting for a
 * matching broadcast. onUserPermissionResponse starts the request activity immediately and returns
 * an Observable for the outcome. It emits the first approval broadcast for this session, or null
 * if an expiry broadcast for the session arrives first. On any error, including the two-minute
 * timeout, it relaunches the activity with ShouldStop set. Broadcasts are matched by action and by
 * the SessionId extra.
 */
package com.renratro.screenshare;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.Gson;
import com.dramelin.rxbroadcastobservable.BroadcastObservable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserPermissionHandler {

    public static Observable<Intent> onUserPermissionResponse(final Context context, final String sessionId, final Intent activityIntent) {
        // The activity launches when this method is called, before anyone subscribes to the
        // returned Observable.
        sendScreenShareActivityIntent(context, activityIntent, sessionId, false);
        return onScreenShareRequestStatus(context, "PermissionUserApprovedResult", sessionId)
                .first()
                .timeout(2, TimeUnit.MINUTES)
                .takeUntil(onScreenShareRequestStatus(context, "PermissionRequestExpired", sessionId))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Relaunches the request activity with ShouldStop set to true; the error
                        // still reaches the subscriber.
                        sendScreenShareActivityIntent(context, activityIntent, sessionId, true);
                    }
                })
                .defaultIfEmpty(null);
    }

    private static Observable<Intent> onScreenShareRequestStatus(Context context, String status, final String sessionId) {
        // The receiver follows subscription. Broadcasts for another session, or with no SessionId
        // extra, fail the equals check and are ignored.
        return BroadcastObservable.fromBroadcast(context, new IntentFilter(status))
                .filter(new Func1<Intent, Boolean>() {
                    @Override
                    public Boolean call(Intent intent) {
                        return sessionId.equals(intent.getStringExtra("SessionId"));
                    }
                });
    }

    private static void sendScreenShareActivityIntent(Context context, Intent activityIntent, String sessionId, boolean shouldStop) {
        // Cloning keeps the added extras off the caller's intent, which is reused for the stop
        // launch.
        activityIntent = (Intent) activityIntent.clone();
        activityIntent.putExtra("SessionId", sessionId);
        activityIntent.putExtra("ShouldStop", shouldStop);

        // Only the initial request carries the origin extra and the JSON data.
        if (!shouldStop) {
            activityIntent.putExtra("origin", "newscreen");

            // Gson serializes the public fields by name, for example
            // {"scene":"screenSharePrePermissions",...}. PermissionType and SessionType come from
            // the caller's intent extras, and by default Gson leaves out fields that are null.
            String data = new Gson().toJson(
                    new PrePermissionData(
                            "screenSharePrePermissions",
                            activityIntent.getStringExtra("PermissionType"),
                            activityIntent.getStringExtra("SessionType"),
                            sessionId
                    )
            );

            activityIntent.putExtra("data", data);
        }

        activityIntent.setAction("PERMISSION_REQUEST");
        // NEW_TASK is required when starting an activity from a context that is not an Activity.
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the activity instead of
        // stacking another.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(activityIntent);
    }

    /**
     * The JSON shape sent in the data extra; the no-arg constructor lets Gson create instances
     * when deserializing.
     */
    private static class PrePermissionData {

        public PrePermissionData() {
        }

        public PrePermissionData(String scene, String permissionType, String sessionType, String sessionId) {
            this.scene = scene;
            this.permissionType = permissionType;
            this.sessionType = sessionType;
            this.sessionId = sessionId;
        }

        public String scene;
        public String permissionType;
        public String sessionType;
        public String sessionId;
    }
}
