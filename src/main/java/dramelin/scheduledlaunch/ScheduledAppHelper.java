/*
 * Turns a bundle into an exact wake-up alarm and, when that alarm fires, into an app launch.
 * scheduleAppLaunch checks for an id and a fire time in ms. scheduleAppLaunchCore then registers a
 * broadcast to ScheduleSessionPublisher and stores the bundle as JSON with appLaunchSucceeded set
 * to false. launchApp, called from the receiver, starts the launcher activity, may start the
 * ringtone, and sets appLaunchSucceeded to true. The stored flag therefore stays false from
 * scheduling until a launch succeeds.
 */
package dramelin.scheduledlaunch;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduledAppHelper {

  private static final Logger logger = LoggerFactory.getLogger(ScheduledAppHelper.class);

  private Context context;
  private Storage storage;

  public ScheduledAppHelper(Application context) {
    this.context = context;
    storage = new Storage(context);
  }

  public void scheduleAppLaunch(Bundle bundle) {
    if(bundle.getString("id") == null) {
      logger.warn("No notification ID specified for the scheduled notification");
      return;
    }

    // getDouble returns 0 when the key is missing or holds a value that is not a double, so 0
    // signals that a string value should be tried next.
    double fireDate = bundle.getDouble("fireDate"); // in ms

    if(fireDate == 0) {
      // A fireDate sent as a string, e.g. "60000", is parsed to 60000.0. A missing key leaves 0,
      // and the check below then returns without scheduling.
      fireDate = bundle.get("fireDate") == null ? 0 : Double.parseDouble((String)bundle.get("fireDate")); // in ms

      if(fireDate == 0) {
        logger.warn("No date specified for the scheduled notification");
        return;
      }
    }

    scheduleAppLaunchCore(bundle, fireDate);
  }

  private AlarmManager getAlarmManager() {
    return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
  }

  private PendingIntent scheduleSessionIntent(Bundle bundle) {
    // The id is the request code: a numeric id as its number, any other id by its hash. With
    // FLAG_UPDATE_CURRENT, a later schedule with the same id reuses this PendingIntent, replacing
    // its extras and its alarm.
    int notificationID;
    try {
      notificationID = Integer.parseInt(bundle.getString("id"));
    } catch (NumberFormatException e) {
      notificationID = bundle.getString("id").hashCode();
    }
    Intent notificationIntent = new Intent(context, ScheduleSessionPublisher.class);
    notificationIntent.putExtra("notificationId", notificationID);
    notificationIntent.putExtras(bundle);
    return PendingIntent.getBroadcast(context, notificationID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public void scheduleAppLaunchCore(Bundle bundle, double fireDate) {
    // The cast drops any fraction, so 1500.9 ms becomes 1500.
    long longFireDate = (long)fireDate;
    PendingIntent pendingIntent = scheduleSessionIntent(bundle);

    logger.info(String.format("Setting a notification with id %s at time %s", bundle.getString("id"), Long.toString(longFireDate)));

    // From KitKat on, the system may defer alarms made with set, so setExact keeps the requested
    // time. RTC_WAKEUP reads the time as wall-clock ms and wakes the device.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getAlarmManager().setExact(AlarmManager.RTC_WAKEUP, longFireDate, pendingIntent);
    } else {
      getAlarmManager().set(AlarmManager.RTC_WAKEUP, longFireDate, pendingIntent);
    }


    // Only the latest bundle is kept: each new schedule overwrites it and resets the success flag.
    storage.put("applaunchBundleData", convertBundleToJSON(bundle));
    storage.putBoolean("appLaunchSucceeded", false);
  }

  private String convertBundleToJSON(Bundle bundle){
    JSONObject json = new JSONObject();
    Set<String> keys = bundle.keySet();
    for (String key : keys) {
      try {
        // Values that JSONObject rejects, such as non-finite doubles, are skipped without notice.
        json.put(key, bundle.get(key)); 
      } catch(JSONException e) {
      }
    }
    return json.toString();
  }

  public void launchApp(Bundle bundle) {
    try {
      String myPackageName = context.getPackageName();
      // Returns null when the package has no launcher activity. The exception that follows is
      // caught below and logged, and the flag stays false.
      Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(myPackageName);
      //add params
      String origin = bundle.getString("origin");
      launchIntent.putExtra("origin", origin);
      // NEW_TASK is needed to start an activity from a context that is not an activity, such as
      // the receiver's application context.
      launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
      context.startActivity(launchIntent);

      // shouldRing is accepted either as a boolean or as a string such as "true".
      if (bundle.getBoolean("shouldRing") || Boolean.parseBoolean(String.valueOf(bundle.get("shouldRing")))) {
        StaticRingtoneProvider.StartRingtone(context);
      }

      storage.putBoolean("appLaunchSucceeded", true);
    } catch (Exception e) {
      Log.e("RNScheduledLaunch", "failed to launch app from scheduler", e);
    }
  }
}
