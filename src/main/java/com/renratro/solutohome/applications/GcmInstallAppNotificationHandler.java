/*
 * Turns a push request into a notification that, when tapped, starts InstallAppService with the
 * package to install. handleRequest parses the Data extra as JSON into an
 * InstallAppNotificationModel and passes its package id, headline and message to sendNotification.
 * The notification is posted under the package id as its tag, so a second request for the same
 * package replaces the earlier notification instead of adding one.
 */
package com.renratro.solutohome.applications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GcmInstallAppNotificationHandler implements GcmRequestHandler  {

	private static final Logger logger = LoggerFactory.getLogger(GcmInstallAppNotificationHandler.class);
	private Context mContext;
    Random randomGenerator = new SecureRandom();

    public GcmInstallAppNotificationHandler(@ForApplication Context context){
		mContext = context;
	}

	@Override
	public void handleRequest(Bundle extras) {
		InstallAppNotificationModel appInfo = new Gson().fromJson(extras.getString("Data"), InstallAppNotificationModel.class);
		logger.info("received install request for: " + appInfo.packageId);
		sendNotification(mContext, appInfo.packageId, appInfo.headline, appInfo.message);
	}
	
	public void sendNotification(Context context, String applicationId, String title, String bigText) {
	    	NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	    	Intent installAppServiceIntent = new Intent(context, InstallAppService.class);
	    	installAppServiceIntent.putExtra("applicationId", applicationId);
	    	// PendingIntents are matched by request code and intent, not by extras, so a random
	    	// request code keeps FLAG_CANCEL_CURRENT from cancelling the intent still attached to
	    	// another package's notification; FLAG_ONE_SHOT lets each one fire only once.
	    	int randomInt = randomGenerator.nextInt(Integer.MAX_VALUE);
	    	PendingIntent contentIntent = PendingIntent.getService(context,  randomInt, installAppServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);

	    	NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
	    	notificationBuilder.setSmallIcon(R.drawable.notification_icon)
	    	   .setContentTitle(title)
	    	   .setStyle(new NotificationCompat.BigTextStyle()
	    	   .bigText(bigText))
	    	   .setContentText(bigText)
	    	   .setContentIntent(contentIntent)
				.setOnlyAlertOnce(true)
                ;

	    	Notification installAppNotification = notificationBuilder.build();
	    	// Lights, vibration and sound are added to the built notification; FLAG_AUTO_CANCEL
	    	// removes it once tapped.
	    	installAppNotification.defaults |= Notification.DEFAULT_LIGHTS;
	    	installAppNotification.defaults |= Notification.DEFAULT_VIBRATE;
	    	installAppNotification.defaults |= Notification.DEFAULT_SOUND;
	    	installAppNotification.flags |= Notification.FLAG_AUTO_CANCEL;

	    	// Tag plus id identifies the notification: with id fixed at 1, the tag alone tells
	    	// packages apart.
	    	mNotificationManager.notify(applicationId, 1, installAppNotification );	    	
	    }

}
