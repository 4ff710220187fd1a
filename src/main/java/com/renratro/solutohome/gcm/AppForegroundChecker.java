package com.renratro.solutohome.gcm;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.renratro.diframework.ForApplication;

import java.util.List;

public class AppForegroundChecker {
    private final Context mContext;

    public AppForegroundChecker(@ForApplication Context context) {
        this.mContext = context;
    }

    /**
     * Check if application is in foreground. Does it have any activities in the foreground.
     * Note: This does not check if the phone is currently locked.
     * @return True if any activities from the app are in the foreground
     */
    @SuppressWarnings("unchecked")
    public boolean isAppOnForeground() {
        boolean isInForeground = false;
        final ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        final List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (appProcesses != null) {
            final String packageName = mContext.getPackageName();
            for (final RunningAppProcessInfo appProcess : appProcesses) {
                // Only the process named exactly like the package counts. Components running in a
                // differently named process never make this true.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(packageName)) {
                    isInForeground = true;
                    break;
                }
            }
        }

        return isInForeground;
    }
}
