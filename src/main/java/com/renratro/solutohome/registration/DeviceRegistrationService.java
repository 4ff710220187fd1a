/*
 * Runs a one-shot device registration as a started service, where each start either sends the
 * request or stops at once. A stored flag records the first success, so later starts do nothing
 * unless the starting intent forces a resend. On success the flag is set and the service stops; on
 * failure the service stops without setting the flag, so the next start tries again.
 */
package com.renratro.solutohome.registration;

import android.content.Intent;
import android.os.IBinder;

import com.renratro.diframework.InjectingService;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.restAdapterWrappers.NoInternetConnectivityException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

import rx.Subscriber;

public class DeviceRegistrationService extends InjectingService {

    private static final Logger logger = LoggerFactory.getLogger(DeviceRegistrationService.class);

    @Inject
    DeviceRegistrar mDeviceRegistrar;

    @Inject
    AppStorage mAppStorage;

    @Override
    protected void injectService() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        // A forced start goes ahead even after an earlier success, and a null intent counts as not
        // forced.
        if(isForcedStart(intent) || shouldSendRequest()) {
            // retry(3) subscribes again after an error up to three more times, so one start makes
            // at most four attempts before onError runs.
            mDeviceRegistrar
                    .register()
                    .retry(3)
                    .subscribe(new DeviceRegistrationResponseHandler());
        } else {
            stopSelf(startid);
        }
        // If the process is killed during a request, the system does not restart the service;
        // because the flag is still unset, a later start retries.
        return START_NOT_STICKY;
    }

    private boolean isForcedStart(Intent intent) {
        return intent != null && intent.getBooleanExtra("isServiceForceStart",false);
    }

    private boolean shouldSendRequest() {
        boolean registrationCompleted = mAppStorage.getBoolean("registrationrequestsentsuccessfully",false);
        return !registrationCompleted;
    }

    private class DeviceRegistrationResponseHandler extends Subscriber<Void>{
        @Override
        public void onCompleted() {
            logger.info("DeviceRegistration request sent successfully");
            // The flag is written before stopping, so from here on every start takes the stopSelf
            // branch unless it is forced.
            mAppStorage.putBoolean("registrationrequestsentsuccessfully",true);
            stopSelf();
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof NoInternetConnectivityException){
                logger.warn("No connectivity while trying to send DeviceRegistration request", e);
            } else {
                logger.error("Failed to send DeviceRegistration request", e);
            }
            stopSelf();
        }

        @Override
        public void onNext(Void aVoid) {

        }
    }
}
