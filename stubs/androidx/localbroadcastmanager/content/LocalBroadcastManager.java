package androidx.localbroadcastmanager.content;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for AndroidX's LocalBroadcastManager (androidx.localbroadcastmanager, only on Google's
 * Maven repository), which TrustKit 1.1.3 calls at run time to announce a pin validation failure.
 * In-process broadcasts reach only receivers registered with this manager; nothing in this build
 * registers one, so a broadcast reaches no one and sendBroadcast reports false, as the library does.
 */
public class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    private LocalBroadcastManager() {
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager();
        }
        return instance;
    }

    public boolean sendBroadcast(Intent intent) {
        return false;
    }
}
