package com.renratro.permissions.request.admin;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app's device admin component. Announces ADMIN_ENABLED_ACTION with IsAdminEnabled once the
 * user has activated it.
 */
public class AdminAppReceiver extends DeviceAdminReceiver {
    public static String ADMIN_ENABLED_ACTION = "com.renratro.permissions.request.admin.AdminEnabled";

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        Intent adminEnabledIntent = new Intent(ADMIN_ENABLED_ACTION);
        adminEnabledIntent.putExtra("IsAdminEnabled", true);
        context.sendBroadcast(adminEnabledIntent);
    }
}
