package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Google Play services' InstanceIDListenerService (play-services-iid), which no
 * registry serves. Play services starts it with the action com.google.android.gms.iid.InstanceID:
 * extra CMD "RST" resets the instance (its tokens are dropped), "SYNC" only asks for a resync;
 * both end in onTokenRefresh().
 */
public class InstanceIDListenerService extends Service {

    private static final String ACTION_INSTANCE_ID = "com.google.android.gms.iid.InstanceID";

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null && ACTION_INSTANCE_ID.equals(intent.getAction())) {
                String command = intent.getStringExtra("CMD");
                if ("RST".equals(command)) {
                    InstanceID.getInstance(this).reset();
                    onTokenRefresh();
                } else if ("SYNC".equals(command)) {
                    onTokenRefresh();
                }
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
