/*
 * Wraps any object as JSON in a broadcast PendingIntent aimed at a given receiver class and
 * action, using the Context held since construction.
 */
package com.renratro.solutohome.contactSupport.contactSupportNotifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.ForApplication;
import com.google.gson.Gson;

public class PendingIntentGetter {

    private Context mContext;

    public PendingIntentGetter(@ForApplication Context context) {
        mContext = context;
    }

    public PendingIntent getPendingIntent(Object obj, Class<?> receiverClass, String action) {
        // The current time in milliseconds, cast to int, is the request code, and
        // FLAG_CANCEL_CURRENT cancels any matching PendingIntent before the new one is made.
        int requestID = (int) System.currentTimeMillis();

        Intent intent = new Intent(mContext, receiverClass);
        intent.putExtra("Data", new Gson().toJson(obj));
        intent.setAction(action);
        return PendingIntent
                .getBroadcast(mContext, requestID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
