package com.renratro.solutohome.gcm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.ForApplication;
import com.renratro.diframework.InjectingIntentService;
import com.renratro.solutohome.DramelinHomeApp;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Removes a posted notification when its timeout alarm fires. The alarm's intent names the
 * notification id in the "NotificationIntentID" extra.
 */
public class NotificationRemover extends InjectingIntentService {
    public static final String NOTIFICATION_ID_EXTRA_KEY = "NotificationIntentID";

    private static final Logger logger = LoggerFactory.getLogger(NotificationRemover.class);

    @Inject
    @ForApplication
    Context mContext;

    public NotificationRemover() {
        super("NotificationRemover");
    }

    @Override
    protected void injectService() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An intent without the id names nothing to remove.
        if (intent == null || !intent.hasExtra(NOTIFICATION_ID_EXTRA_KEY)) {
            return;
        }
        int notificationId = intent.getIntExtra(NOTIFICATION_ID_EXTRA_KEY, 0);
        logger.info("removing timed out notification " + notificationId);
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }
}
