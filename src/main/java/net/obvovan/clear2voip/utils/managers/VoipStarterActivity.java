package net.obvovan.clear2voip.utils.managers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;
import net.obvovan.clear2voip.utils.SDKLogger;
import net.obvovan.clear2voip.utils.Utils;

/**
 * Sole purpose of this class is to ensure that service is started.
 * It is started on boot and from the alarm timer when the service
 * is not running, and waits until the service reports that SIP started
 * or a timeout passes.
 *
 */
public class VoipStarterActivity extends Activity {
    /**
     * Static, so the flag spans activity instances. Only one starter runs the start sequence at a
     * time.
     */
    private static boolean mRunning = false;

    private PowerManager.WakeLock mWakeLock;

    private BroadcastReceiver mSipStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            SDKLogger.i("VoipStarted", "SipStarterReceiver : SipStarter Received message");

            mServiceWaiter.removeMessages(0);
            mServiceWaiter.removeMessages(1);
            // A null receiver tells the timeout branch that the wait already ended, so it is not
            // unregistered twice.
            mSipStartedReceiver = null;
            {
                unregisterReceiver(this);
                saveAppStatus(false);
                SDKLogger.i("VoipStarted", "Resetting app is on - VoipStarted!!!");
                // Releases the wake lock acquired in onCreate.
                mWakeLock.release();
                // Clearing the flag lets a later boot or alarm launch a new starter.
                mRunning = false;
                VoipStarterActivity.this.finish();
            }
        }
    };

    /**
     *  Tests and sets the mRunning flag, leaving it true
     * @return true if the flag was not set before
     */
    synchronized boolean testAndSet() {
        boolean result = !mRunning;
        mRunning = true;
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later instances skip everything below: no wake lock, receiver, or polling.
        if (testAndSet()) {
            Log.i("VoipStarter", "onCreate : Starting service from starter!!!");
            // The screen flag and partial wake lock keep the device awake while the service
            // starts.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
            mWakeLock.acquire();
            // A SIP-started broadcast ends the wait early.
            IntentFilter intentFilter = new IntentFilter("net.greenfieldtec.clear2voip.SIP_STARTED");
            intentFilter.addAction("net.greenfieldtec.clear2voip.SIP_STARTED");
            registerReceiver(mSipStartedReceiver, intentFilter);


            // APP_IS_ON stays true while the start is in progress. It is cleared on success or
            // timeout.
            saveAppStatus(true);
            SDKLogger.i("VoipStarted", "onCreate : Setting app is on - VoipStarted!!!");
            //Let us wake up the sdk - we take leave on this receive
            Clear2VoIPClient.getInstance().startService(getApplicationContext());
            mServiceWaiter.sendEmptyMessageDelayed(0, 100);
            mServiceWaiter.sendEmptyMessageDelayed(1, 5000);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mServiceWaiter.removeCallbacksAndMessages(null);
        if (mWakeLock != null && mWakeLock.isHeld()) {
            if (mSipStartedReceiver != null) {
                unregisterReceiver(mSipStartedReceiver);
                mSipStartedReceiver = null;
            }
            saveAppStatus(false);
            mWakeLock.release();
            mRunning = false;
        }
        super.onDestroy();
    }

    /**
     * Saves the Application status to shared preferences
     * @param isAppOn
     *            whether the application is marked as on
     */
    private void saveAppStatus(boolean isAppOn) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("APP_IS_ON", isAppOn);
        ed.apply();
    }

    @Override
    public void onBackPressed() {
        //Do nothing - disable back button
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * We try to wait for the service to start, every tenth of a second
     */
    private Handler mServiceWaiter = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            android.util.Log.i("VoipStarter", "Handling message");
            // Message 0 polls every 100 ms until the service runs. It then binds and arms the 5 s
            // timeout, message 1, afresh; the start armed it once already, for a service that
            // never runs.
            if (msg.what == 0) {
                if (Utils.isVoipRunning(VoipStarterActivity.this)) {
                    android.util.Log.i("VoipStarter", "Sending start again");
                    saveAppStatus(true);
                    SDKLogger.i("VoipStarted", "Setting app is on - VoipStarted!!!");
                    Clear2VoIPClient.getInstance().bind(getApplicationContext());
                    mServiceWaiter.removeMessages(1);
                    mServiceWaiter.sendEmptyMessageDelayed(1, 5000);
                } else {
                    mServiceWaiter.sendEmptyMessageDelayed(0, 100);
                }
            }
            if (msg.what == 1) { //Timeout
                // If the receiver is null, the success path has already cleaned up and finished.
                if (mSipStartedReceiver != null) {
                    mServiceWaiter.removeMessages(0);
                    unregisterReceiver(mSipStartedReceiver);
                    saveAppStatus(false);
                    SDKLogger.i("VoipStarted", "Resetting app is on - We got timeout!!!");
                    mWakeLock.release();
                    mRunning = false;
                    VoipStarterActivity.this.finish();
                }
            }
        }
    };
}
