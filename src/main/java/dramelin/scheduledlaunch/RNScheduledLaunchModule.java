/*
 * Exposes app-launch scheduling to JavaScript as the native module "RNScheduledLaunch".
 * scheduleAppLaunch turns the JS map into a Bundle, adds an id when none is given, and hands it to
 * a ScheduledAppHelper built once per module from the application context. stopRingtone stops the
 * shared ringtone. The static unlockScreen lets an activity show over the lock screen.
 */
package dramelin.scheduledlaunch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.Random;

public class RNScheduledLaunchModule extends ReactContextBaseJavaModule {
  private final Random mRandomNumberGenerator = new Random(System.currentTimeMillis());
  private ScheduledAppHelper mScheduleAppHelper;

  public RNScheduledLaunchModule(ReactApplicationContext reactContext) {
      super(reactContext);
    Application applicationContext = (Application) reactContext.getApplicationContext();
    mScheduleAppHelper = new ScheduledAppHelper(applicationContext);
  }

  @Override
  public String getName() {
    return "RNScheduledLaunch";
  }

  @ReactMethod
  public void scheduleAppLaunch(ReadableMap details) {
    Bundle bundle = Arguments.toBundle(details);

    // Without an id the helper logs a warning and schedules nothing. A random int, which may be
    // negative, is stored as a string so that the helper can parse it back into the alarm's
    // request code.
    if (bundle.getString("id") == null) {
      bundle.putString("id", String.valueOf(mRandomNumberGenerator.nextInt()));
    }

    mScheduleAppHelper.scheduleAppLaunch(bundle);
  }

  @ReactMethod
  public void stopRingtone() {
    StaticRingtoneProvider.StopRingtone();
  }


  public static void unlockScreen(Activity activity){
    // These flags let the window show above the keyguard, dismiss the keyguard, turn the screen on
    // and keep it on.
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
}
