package com.crashlytics.android.core;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Crashlytics' core kit (com.crashlytics.sdk.android:crashlytics-core, served only by
 * Fabric's own repository): the user id and keys are kept in memory, and log lines and exceptions
 * go to android.util.Log under the tag "Crashlytics" instead of a crash report server.
 */
public class CrashlyticsCore {

    private static final String TAG = "Crashlytics";

    private final Map<String, String> mKeys = new LinkedHashMap<>();
    private String mUserIdentifier;

    public synchronized void setUserIdentifier(String identifier) {
        mUserIdentifier = identifier;
    }

    public synchronized void setString(String key, String value) {
        mKeys.put(key, value);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public synchronized void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception (user " + mUserIdentifier + ", keys " + mKeys + ")", throwable);
    }
}
