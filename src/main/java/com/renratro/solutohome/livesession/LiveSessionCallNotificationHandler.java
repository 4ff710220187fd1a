/*
 * Handles a push request that announces a live support session. It records an analytics event,
 * then starts the app's own launch activity with the push payload. Before starting it, the payload
 * gets two extra fields: whether the app was in the foreground and which React Native scene was
 * showing. The constructor sets only the context; the three public fields are filled in after
 * construction by the members injector, so handleRequest needs injection to have finished first.
 */
package com.renratro.solutohome.livesession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.util.ReactNativeCurrentSceneNameProxy;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class LiveSessionCallNotificationHandler implements GcmRequestHandler {
    private Context context;

    public AppForegroundChecker mAppForegroundChecker;

    public ReactNativeCurrentSceneNameProxy mReactNativeCurrentSceneNameProxy;

    public AnalyticsDispatcher mAnalyticsDispatcher;

    public LiveSessionCallNotificationHandler(@ForApplication final Context context) {
        this.context = context;
    }

    /**
     * Sends one event for each received notification through the injected dispatcher, tagged with
     * the push channel and the message type.
     */
    private void dispatchAnalytics() {
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .withExtra("Channel", "PushNotification")
                .withExtra("MessageType", "InitiateLiveSession")
                .dispatch("Support_Session_Live_Notification_Received");
    }

    @Override
    public void handleRequest(Bundle bundle) {
        // The event is sent before the payload is read or parsed, so it is recorded even if a
        // later step throws.
        dispatchAnalytics();
        String data = bundle.getString("Data");

        // Both values are read before startActivity, so they describe the app as it was when the
        // push arrived.
        boolean isInForeground = mAppForegroundChecker.isAppOnForeground();
        String currentScene = mReactNativeCurrentSceneNameProxy.getReactNativeCurrentSceneName();

        String myPackageName = context.getPackageName();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(myPackageName);

        launchIntent.putExtra("origin", "liveSessionCall");
        Gson gson = new Gson();
        // The Data string is parsed as a JSON object and the two properties are appended, e.g.
        // {"id":1} becomes {"id":1,"wasInForeground":true,"prevScene":"Home"}, which is then
        // written back out as the data extra.
        JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
        jsonObject.addProperty("wasInForeground", isInForeground);
        jsonObject.addProperty("prevScene", currentScene);
        launchIntent.putExtra("data", gson.toJson(jsonObject));

        // setFlags replaces any flags already on the launch intent; NEW_TASK is required when
        // startActivity is called from a non-Activity context, and EXCLUDE_FROM_RECENTS keeps the
        // started task out of the recents list.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        context.startActivity(launchIntent);
    }
}
