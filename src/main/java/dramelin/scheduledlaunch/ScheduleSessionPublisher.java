/*
 * Receives the alarm broadcast set up by ScheduledAppHelper and logs the notification id with the
 * current time. It then passes the intent's extras, which hold the scheduled bundle plus
 * notificationId, to a new ScheduledAppHelper that opens the app.
 */
package dramelin.scheduledlaunch;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduleSessionPublisher extends BroadcastReceiver {

  private static final Logger logger = LoggerFactory.getLogger(ScheduleSessionPublisher.class);

  @Override
  public void onReceive(Context context, Intent intent) {
    // Falls back to 0 when the extra is missing; the value is used only in the log line.
    int id = intent.getIntExtra("notificationId", 0);
    long currentTime = System.currentTimeMillis();
    logger.info("NotificationPublisher: Prepare To Publish: " + id + ", Now Time: " + currentTime);
    Application applicationContext = (Application) context.getApplicationContext();
    new ScheduledAppHelper(applicationContext).launchApp(intent.getExtras());
  }
}
