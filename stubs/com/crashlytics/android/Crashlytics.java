package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, served only by Fabric's own
 * repository). Started through Fabric.with; its core keeps values in memory and writes to
 * android.util.Log. Before it is started, log lines and exceptions still go to android.util.Log
 * and keys are dropped.
 */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void log(String message) {
        Crashlytics crashlytics = getInstance();
        if (crashlytics != null) {
            crashlytics.core.log(message);
        } else {
            Log.d(TAG, message);
        }
    }

    public static void logException(Throwable throwable) {
        Crashlytics crashlytics = getInstance();
        if (crashlytics != null) {
            crashlytics.core.logException(throwable);
        } else {
            Log.e(TAG, "Non-fatal exception", throwable);
        }
    }

    public static void setString(String key, String value) {
        Crashlytics crashlytics = getInstance();
        if (crashlytics != null) {
            crashlytics.core.setString(key, value);
        }
    }
}
