package net.obvovan.clear2voip.utils.managers;

import android.content.Context;
import android.content.IntentFilter;

import java.util.Date;

/**
 * A GSM Call Broadcast Receiver.
 * We use this to detect whenever a GSM call has started/ended and whether it is an incoming/outgoing GSM call.
 */
public class GSMCallReceiver extends PhoneCallReceiver {

	private static final String TAG = "CallReceiver";

	/**
	 * Static, so the listener is shared by every instance; updateListener(null) silences all
	 * callbacks.
	 */
	private static IGSMCallsListener mListener = null;
	private static GSMCallReceiver mInstance = null;

	/**
	 * Returns a singleton instance of this call receiver.
	 * @return GSMCallReceiver instance
	 */
	public static GSMCallReceiver getInstance() {
		// Lazily created on first use; the check is not synchronized.
		if (mInstance == null) {
			mInstance = new GSMCallReceiver();
		}

		return mInstance;
	}

	/**
	 * Registers the call receiver with Android
	 * @param context - Context object
	 */
	public void registerWithAndroid(Context context) {
		IntentFilter inFilter = new IntentFilter("android.intent.action.PHONE_STATE");

		inFilter.addAction("android.intent.action.NEW_OUTGOING_CALL"); 
		// Filter categories do not exclude intents that carry no category, so phone state
		// broadcasts still match.
		inFilter.addCategory("DEFAULT");
		context.registerReceiver(this, inFilter);
	}

	/**
	 * Updates a GSM call listener.
	 * @param newListener - IGSMCallsListener object
	 */
	public void updateListener(IGSMCallsListener newListener) {
		mListener = newListener;
	}

	@Override
	protected void onIncomingCallStarted(Context context, String number, Date start) {
		if (mListener != null) {
			mListener.gsmCallStarted();
		}
	}

	@Override
	protected void onOutgoingCallStarted(Context context, String number, Date start) {
		if (mListener != null) {
			mListener.gsmCallStarted();
		}
	}

	@Override
	protected void onIncomingCallEnded(Context context, String number, Date start, Date end) {
		if (mListener != null) {
			mListener.gsmCallEnded();
		}
	}

	@Override
	protected void onOutgoingCallEnded(Context context, String number, Date start, Date end) {
		if (mListener != null) {
			mListener.gsmCallEnded();
		}
	}

	/**
	 * A missed call is reported to the listener as an ended call.
	 */
	@Override
	protected void onMissedCall(Context context, String number, Date start) {
		if (mListener != null) {
			mListener.gsmCallEnded();
		}
	}

	/**
	 * Callbacks give no number or times, only that a GSM call started or ended.
	 */
	public interface IGSMCallsListener {

		public void gsmCallStarted();

		public void gsmCallEnded();

	}
}
