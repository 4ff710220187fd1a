package com.renratro.solutohome.registration;

import android.content.Intent;
import android.os.IBinder;

import com.renratro.diframework.InjectingService;
import com.renratro.solutohome.DramelinHomeApp;

import javax.inject.Inject;

/**
 * A started, not bound, service that sends the current push notification id to the backend when
 * it is not yet synced or its lifetime has expired.
 */
public class PushNotificationIdUpdateService extends InjectingService {

    @Inject
    PushNotificationIdUpdator mDevicePushNotificationIdUpdator;

    @Override
    protected void injectService() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mDevicePushNotificationIdUpdator.updateDevicePushNotificationId();
        return START_NOT_STICKY;
    }
}
