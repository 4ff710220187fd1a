/*
 * Holds one process-wide Ringtone, so a ringtone started from the alarm path can later be stopped
 * from JavaScript.
 */
package dramelin.scheduledlaunch;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class StaticRingtoneProvider  {
    private static Ringtone ringtone;

    public static void StartRingtone(Context context) {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // Stopping first means a repeated start does not leave the previous ringtone playing.
        StopRingtone();
        ringtone = RingtoneManager.getRingtone(context, notification);
        ringtone.play();
    }

    public static void StopRingtone() {
        if (ringtone != null){
            ringtone.stop();
        }
    }
}
