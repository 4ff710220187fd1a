/*
 * Opens a system settings screen chosen by name: createIntent builds the intent, and
 * navigateToSetting starts it from the injected context, logging a warning instead of throwing if
 * the start fails.
 */
package com.renratro.solutohome.navigation;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.ForApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsNavigator {

    private final Context mContext;

    public SettingsNavigator(@ForApplication Context context) {

        mContext = context;
    }

    private static final Logger logger = LoggerFactory.getLogger(SettingsNavigator.class);

    public void navigateToSetting(String settingName) {

        Intent intent = createIntent(settingName);
        try {
            mContext.startActivity(intent);
        } catch (Exception ex) {
            logger.warn(String.format("Error when trying to change to %s setting", settingName), ex);
        }
    }

    private Intent createIntent(String settingName) {
        Intent settingNavigationIntent = new Intent();
        // Only the exact name "LockScreen" targets the lock-choice activity by explicit class; any
        // other name opens the main settings screen.
        if (settingName.equals("LockScreen")) {
            settingNavigationIntent.setClassName("com.android.settings",
                    String.format("%s.%s", "com.android.settings", "ChooseLockGeneric"));
        }
        else {
            settingNavigationIntent.setAction(android.provider.Settings.ACTION_SETTINGS);
        }
        // Needed because starting an activity from a non-activity context, such as the application
        // context, requires a new task.
        settingNavigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return settingNavigationIntent;
    }
}
