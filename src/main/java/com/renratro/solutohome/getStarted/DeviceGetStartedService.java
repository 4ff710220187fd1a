/*
 * Android service that runs the device get-started call when it has not yet succeeded, or when the
 * start intent forces it. onStartCommand subscribes one shared subscriber to the handler's
 * Observable, with retries. On completion the subscriber stores a success flag and publishes an
 * event; on error it only logs. Both paths stop the service.
 */
package com.renratro.solutohome.getStarted;

import android.content.Intent;
import android.os.IBinder;

import com.renratro.diframework.InjectingService;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.GetStartedSucceededEvent;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.restAdapterWrappers.NoInternetConnectivityException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;

public class DeviceGetStartedService extends InjectingService {

    @Inject
    DeviceGetStartedHandler mDeviceGetStartedHandler;
    @Inject
    AppStorage mAppStorage;
    @Inject
    PublishSubjectAppEventBus mPublishSubjectAppEventBus;

    private static final Logger logger = LoggerFactory.getLogger(DeviceGetStartedService.class);

    /**
     * onNext ignores items because only completion or error matters to this flow.
     */
    private Subscriber mExecutionSubscriber = new Subscriber() {
        @Override
        public void onCompleted() {
            logger.debug("DeviceGetStartedService completed successfully");
            // stopSelf only asks the system to stop the service, so the flag write and event below
            // still run.
            stopSelf();
            mAppStorage.putBoolean("deviceGetStartedSucceeded", true);
            mPublishSubjectAppEventBus.getGetStartedSucceededEventObservable().onNext(new GetStartedSucceededEvent());
        }

        @Override
        public void onError(Throwable e) {
            // A missing connection is logged as a warning, not an error. Either way the success
            // flag stays unset, so a later start tries again.
            if (e instanceof NoInternetConnectivityException)
            {
                logger.warn("No internet connectivity in device Get Started", e);
            } else {
                logger.error("Failure in device Get Started", e);
            }
            stopSelf();
        }

        @Override
        public void onNext(Object o) {
        }
    };

    @Override
    protected void injectService() {
        ((DramelinHomeApp)this.getApplication()).getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (isForcedStart(intent) || !mDeviceGetStartedHandler.hasDeviceGetStartedSucceeded()) {
            // retry(3) resubscribes up to three times after errors, giving at most four attempts
            // before onError is reached.
            DoDeviceGetStarted().retry(3).subscribe(mExecutionSubscriber);
        }

        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // start intents are pending.
        return START_NOT_STICKY;
    }

    private Observable<Void> DoDeviceGetStarted() {
        return mDeviceGetStartedHandler.deviceGetStarted();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private boolean isForcedStart(Intent intent){
        // A null intent or a missing extra counts as not forced.
        if(intent != null && (intent.getBooleanExtra("isServiceForceStart", false))){
            return true;
        }
        return false;
    }
}
