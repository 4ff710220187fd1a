/*
 * Turns a license status broadcast into a broadcast on LICENSE_ACTION whose IsEnabled extra is
 * true only when the reported error code is 0; intents with any other action are ignored.
 */
package com.renratro.permissions.request.knox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KnoxLicenseReceiver extends BroadcastReceiver {
    public static String LICENSE_ACTION = "com.renratro.solutohome.screenshare.takecontrol.knoxlicense";
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing error code reads as -1, which reports disabled.
        int errorCode = intent.getIntExtra( "edm.intent.extra.license.errorcode", -1 );
        if ("edm.intent.action.license.status".equals(intent.getAction())) {
            boolean isEnabled = errorCode == 0;
            Intent takeControlIntent = new Intent(LICENSE_ACTION);
            takeControlIntent.putExtra("IsEnabled", isEnabled);
            context.sendBroadcast(takeControlIntent);
        }
    }
}
