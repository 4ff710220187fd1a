package net.obvovan.clear2voip.utils.managers;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.Calendar;

import net.obvovan.clear2voip.service.VoipService;
import net.obvovan.clear2voip.utils.SDKLogger;
import net.obvovan.clear2voip.utils.Utils;

/**
 * This class provides timer functionality for SDK and is used for keep alive
 * SIP registration.
 *
 */
public class SipAlarmTimer extends WakefulBroadcastReceiver {
    private static final String TAG = "SipAlarmTimer";

    /**
     * All fields are static, so every instance sees the same alarm state, including one the system
     * creates to deliver a broadcast.
     */
    private static SipAlarmTimer timerInstance;

    private static AlarmManager alarmManager;

    private static VoipService mContext;

    private static PendingIntent mAlarmIntent;

    /**
     * Accessor for the get SIP timer instance
     */
    public static SipAlarmTimer getInstance() {
        if (timerInstance == null) {
            timerInstance = new SipAlarmTimer();
        }
        return timerInstance;
    }

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        SDKLogger.v(TAG, "OnReceive");
        // Each alarm tick either restarts the stack through the starter activity when the service
        // is down, or asks the running service to refresh.
        if (!Utils.isVoipRunning(context)) {
            SDKLogger.v(TAG, "3. Voip Not running");
            Intent dummyActivity = new Intent(context, VoipStarterActivity.class);
            dummyActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SDKLogger.i(TAG, "3. Starting service from timer!!!");
            context.startActivity(dummyActivity);
        } else {
            SDKLogger.v(TAG, "Voip running - refresh");

            //Ask the running service to refresh
            final Intent startIntent = new Intent(context.getApplicationContext(), VoipService.class);

            // This action marks the start request as a refresh of the already running service.
            startIntent.setAction("net.obvovan.clear2voip.REFRESH");
            context.getApplicationContext().startService(startIntent);
        }
    }

    /**
     * API to set the interface provider context that went to be used when the keep alive thread
     * goes to be started.
     * @param context
     *            of type VoipService
     */
    public void setContext(VoipService context) {
        mContext = context;
    }

    /**
     * API for starting the repeating events in a timer interval defined
     * @param timeSeconds
     * 				repeat interval for keep alive message send
     */
    public void fireAlarmEverySeconds(int timeSeconds) {
        SDKLogger.v(TAG, "fireAlarmEverySeconds: "+timeSeconds);
        // Nothing is scheduled until setContext has been called; the call then returns silently.
        if (mContext != null) {
            if (alarmManager == null) {
                alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            }
            // Cancelling first leaves a single schedule, using the new interval.
            cancelAlarmEverySeconds();
            // One PendingIntent is built once and reused by both alarm methods. Cancel matches it,
            // and scheduling either alarm replaces the other.
            if (mAlarmIntent == null) {
                Intent intent = new Intent(mContext, SipAlarmTimer.class);
                mAlarmIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.SECOND, timeSeconds);
            // The first fire is one interval from now, then it repeats every interval. For 30 s:
            // first at now+30 s, then every 30000 ms. timeSeconds must stay at or below 2147483
            // for the int product to fit.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), timeSeconds * 1000, mAlarmIntent);
        }
    }

    /**
     * API for cancelling the alarm set by this timer
     */
    public void cancelAlarmEverySeconds() {
        // Before any alarm has been scheduled, alarmManager or mAlarmIntent is null and this does nothing.
        if (alarmManager != null && mAlarmIntent != null) {
            alarmManager.cancel(mAlarmIntent);
        }
    }

    /**
     * API for firing the alarm once after the defined delay
     * @param timeMs
     * 				delay in milliseconds before the alarm fires
     */
    @SuppressLint("NewApi")
    public void fireAlarmOnce(int timeMs) {
        if (mContext != null) {
            if (alarmManager == null) {
                alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            }
            if (mAlarmIntent == null) {
                Intent intent = new Intent(mContext, SipAlarmTimer.class);
                mAlarmIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The delay is in milliseconds, so 500 fires at now+500 ms.
            calendar.add(Calendar.MILLISECOND, timeMs);
            // From KitKat on, set() may be deferred and batched; setExact keeps the delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mAlarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mAlarmIntent);
            }
        }
    }
}
