package net.obvovan.clear2voip.utils.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * Turns the phone-state broadcasts (IDLE / RINGING / OFFHOOK, and NEW_OUTGOING_CALL for the dialled
 * number) into call start and end callbacks. RINGING starts an incoming call; OFFHOOK not coming from
 * RINGING starts an outgoing one (OFFHOOK after RINGING is the incoming call being answered); IDLE
 * ends the call, or reports a missed call when it comes straight from RINGING.
 */
public abstract class PhoneCallReceiver extends BroadcastReceiver {

	private int mLastState = TelephonyManager.CALL_STATE_IDLE;
	private Date mCallStartTime;
	private boolean mIsIncoming;
	private String mSavedNumber;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			mSavedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			return;
		}
		String extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		if (extraState == null) {
			return;
		}
		int state = TelephonyManager.CALL_STATE_IDLE;
		if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(extraState)) {
			state = TelephonyManager.CALL_STATE_OFFHOOK;
		} else if (TelephonyManager.EXTRA_STATE_RINGING.equals(extraState)) {
			state = TelephonyManager.CALL_STATE_RINGING;
		}
		onCallStateChanged(context, state, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
	}

	private void onCallStateChanged(Context context, int state, String number) {
		if (state == mLastState) {
			return;
		}
		switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
				mIsIncoming = true;
				mCallStartTime = new Date();
				mSavedNumber = number;
				onIncomingCallStarted(context, number, mCallStartTime);
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				if (mLastState != TelephonyManager.CALL_STATE_RINGING) {
					mIsIncoming = false;
					mCallStartTime = new Date();
					onOutgoingCallStarted(context, mSavedNumber, mCallStartTime);
				}
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				if (mLastState == TelephonyManager.CALL_STATE_RINGING) {
					onMissedCall(context, mSavedNumber, mCallStartTime);
				} else if (mIsIncoming) {
					onIncomingCallEnded(context, mSavedNumber, mCallStartTime, new Date());
				} else {
					onOutgoingCallEnded(context, mSavedNumber, mCallStartTime, new Date());
				}
				break;
		}
		mLastState = state;
	}

	protected abstract void onIncomingCallStarted(Context context, String number, Date start);

	protected abstract void onOutgoingCallStarted(Context context, String number, Date start);

	protected abstract void onIncomingCallEnded(Context context, String number, Date start, Date end);

	protected abstract void onOutgoingCallEnded(Context context, String number, Date start, Date end);

	protected abstract void onMissedCall(Context context, String number, Date start);
}
