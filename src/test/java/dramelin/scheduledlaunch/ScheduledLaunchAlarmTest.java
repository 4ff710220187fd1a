package dramelin.scheduledlaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A launch scheduled from JS fires as the platform fires the alarm: ScheduleSessionPublisher
 * opens the app's launcher screen with the origin and rings when asked; JS stops the ringing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduledLaunchAlarmTest {

    @Test
    public void theAlarmLaunchesTheAppWithItsOriginAndRingsUntilStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RNScheduledLaunchModule module = (RNScheduledLaunchModule) new RNScheduledLaunchPackage()
                .createNativeModules(new ReactApplicationContext(app)).get(0);
        SharedPreferences stored = app.getSharedPreferences("ltedata", Context.MODE_PRIVATE);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // the device's ringtone, as the media player finds it, at an audible ring volume
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);

        module.scheduleAppLaunch(JavaOnlyMap.of("id", "5", "fireDate", (double) System.currentTimeMillis() + 60000,
                "origin", "setupSession", "shouldRing", true));
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
        assertEquals("setupSession", launch.getStringExtra("origin"));
        assertTrue(stored.getBoolean("appLaunchSucceeded", false));
        assertTrue(ringing());
        module.stopRingtone();
        assertEquals(false, ringing());

        // a launch that must not ring
        module.scheduleAppLaunch(JavaOnlyMap.of("id", "6", "fireDate", (double) System.currentTimeMillis() + 60000,
                "origin", "reminder", "shouldRing", false));
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reminder", shadowOf(app).getNextStartedActivity().getStringExtra("origin"));
        assertTrue(stored.getBoolean("appLaunchSucceeded", false));
    }

    @Test
    public void aLaunchScheduledUnderTheScriptsOwnTextIdSetsItsAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        RNScheduledLaunchModule module = (RNScheduledLaunchModule) new RNScheduledLaunchPackage()
                .createNativeModules(new ReactApplicationContext(app)).get(0);
        module.scheduleAppLaunch(JavaOnlyMap.of("id", "morning-check", "fireDate", (double) System.currentTimeMillis() + 60000,
                "origin", "reminder", "shouldRing", false));

        assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    private static boolean ringing() throws Exception {
        java.lang.reflect.Field field = StaticRingtoneProvider.class.getDeclaredField("ringtone");
        field.setAccessible(true);
        return ((Ringtone) field.get(null)).isPlaying();
    }
}
