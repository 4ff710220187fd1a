/*
 * Handles an incoming push request that asks the app to open a screen. The bundle's "Data" string
 * is parsed as JSON into an IntentDescriptor, converted to an Intent and started with the stored
 * context. Each attempt is reported to analytics as SwitchScreen_Success or SwitchScreen_Failed
 * with a ScreenLabel extra, and the same label appears in each log line.
 */
package com.renratro.solutohome.remoteNavigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GcmRemoteSwitchToAppNotificationHandler implements GcmRequestHandler {
    private static final Logger logger = LoggerFactory.getLogger(GcmRemoteSwitchToAppNotificationHandler.class);
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    private Context mContext;

    public GcmRemoteSwitchToAppNotificationHandler(@ForApplication Context context,
                                                   AnalyticsDispatcher analyticsDispatcher) {
        mContext = context;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public void handleRequest(Bundle data) {
        // A new Gson is built for each request; JSON keys must match IntentDescriptor's
        // capitalised field names, such as Action or Label, for those fields to be filled.
        IntentDescriptor intentDescriptor = new Gson().fromJson(data.getString("Data"), IntentDescriptor.class);
        logger.info("received switch to app request for: " + getIntentLabel(intentDescriptor));

        switchToApp(mContext, intentDescriptor);
    }

    public boolean switchToApp(Context context, IntentDescriptor intentDescriptor) {
        // Any exception from building or starting the intent is caught, so the caller gets false
        // instead of an exception. The success event is sent only after startActivity returns.
        try {
            Intent intent = IntentDescriptor.toIntent(intentDescriptor);
            context.startActivity(intent);
        }
        catch (Exception ex) {
            AnalyticsBuilder
                    .from(mAnalyticsDispatcher)
                    .withExtra("ScreenLabel", getIntentLabel(intentDescriptor))
                    .dispatch("SwitchScreen_Failed");
            logger.warn("failed to switch screen of client: " + getIntentLabel(intentDescriptor), ex);
            return false;
        }
        AnalyticsBuilder
                .from(mAnalyticsDispatcher)
                .withExtra("ScreenLabel", getIntentLabel(intentDescriptor))
                .dispatch("SwitchScreen_Success");
        logger.info("finished successfully showing screen to client: " + getIntentLabel(intentDescriptor));
        return true;
    }

    public static String getIntentLabel(IntentDescriptor intentDescriptor) {
        // Picks the first non-null of Label, Action and ClassName. For example, a null Label with
        // Action "VIEW" gives "VIEW", and all three null gives "unknown".
        return intentDescriptor.Label != null ? intentDescriptor.Label :
                //noinspection ConstantConditions
                intentDescriptor.Action != null ? intentDescriptor.Action :
                        //noinspection ConstantConditions
                        intentDescriptor.ClassName != null ? intentDescriptor.ClassName : "unknown";
    }
}
