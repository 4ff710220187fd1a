package net.obvovan.clear2voip.utils.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver for listening to media app close events.
 */
public class MediaCloseReceiver extends BroadcastReceiver {

	/**
	 * Requests the audio focus again.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Runs on any intent delivered here, whatever its action.
		DialerMediaManager.getInstance().requestAudioFocus();
	}
}
