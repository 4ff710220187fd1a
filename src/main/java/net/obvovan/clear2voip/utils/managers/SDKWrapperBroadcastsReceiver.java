/*
 * Reacts to the boot-completed broadcast: if the VoIP service is not already running, it opens
 * VoipStarterActivity in a fresh task, and that activity starts the service and waits for it.
 * Other actions are only logged.
 */
package net.obvovan.clear2voip.utils.managers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import net.obvovan.clear2voip.utils.SDKLogger;
import net.obvovan.clear2voip.utils.Utils;

/**
 * This class catches the Intent when the device boots and starts
 * {@link VoipStarterActivity} to trigger service start.
 *
 */
public class SDKWrapperBroadcastsReceiver extends WakefulBroadcastReceiver {

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        SDKLogger.i("WakeBroadcastReceiver", "onReceive accepted at SipSdkWrapper:" +intent.getAction() +" "+intent.getStringExtra("EVENT_TITLE"));
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // A running service needs no starter, so nothing is launched.
            if (!Utils.isVoipRunning(context)) {
                SDKLogger.i("Boot", "Starting service in boot!!!");
                Intent dummyActivity = new Intent(context, VoipStarterActivity.class);
                // A receiver context has no task, so NEW_TASK is needed; CLEAR_TASK drops any
                // existing task first.
                dummyActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(dummyActivity);
            }
        }
    }
}
