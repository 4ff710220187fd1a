/*
 * Re-registers the device for push messages and reports the registration id to the backend, but
 * only when the stored sync flag is unset or the lifetime synchronizer reports expiry. The work
 * runs inside an Observable: GcmRegistrar.register runs first, then, if a "gcmRegId" string is
 * stored, a request model is built and sent through DeviceRegistrationUpdateApi. The API call's
 * completion or error is forwarded to the outer subscriber. Errors cause up to three
 * resubscriptions, each repeating registration, before mExecutionSubscriber logs the final
 * outcome.
 */
package com.renratro.solutohome.registration;

import android.os.Messenger;

import com.renratro.solutohome.gcm.GcmRegistrar;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.restAdapterWrappers.NoInternetConnectivityException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class PushNotificationIdUpdator {

    private static final Logger logger = LoggerFactory.getLogger(PushNotificationIdUpdator.class);
    private final DeviceRegistrationUpdateApi mDeviceRegistrationUpdateApi;
    private final PushNotificationIdUpdateModelCreator mPushNotificationIdUpdateModelCreator;
    private final AppStorage mAppStorage;
    private final GcmRegistrar mGcmRegistrar;
    private final GcmLifetimeSynchronizer mGcmLifetimeSynchronizer;
    /**
     * One end point shared by every update run: it only logs, warning on lost connectivity and
     * logging other failures as errors, and it ignores items because none are emitted.
     */
    private Subscriber mExecutionSubscriber = new Subscriber() {
        @Override
        public void onCompleted() {
            logger.debug("PushNotificationIdUpdateService completed successfully");
        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof NoInternetConnectivityException) {
                logger.warn("No internet connectivity in PushNotificationId update service", e);
            } else {
                logger.error("Failure in PushNotificationId update service", e);
            }
        }

        @Override
        public void onNext(Object o) {
        }
    };

    public PushNotificationIdUpdator(PushNotificationIdUpdateModelCreator pushNotificationIdUpdateModelCreator, DeviceRegistrationUpdateApi deviceRegistrationUpdateApi, AppStorage appStorage, GcmRegistrar gcmRegistrar, GcmLifetimeSynchronizer gcmLifetimeSynchronizer) {
        mDeviceRegistrationUpdateApi = deviceRegistrationUpdateApi;
        mPushNotificationIdUpdateModelCreator = pushNotificationIdUpdateModelCreator;
        mAppStorage = appStorage;
        mGcmRegistrar = gcmRegistrar;
        mGcmLifetimeSynchronizer = gcmLifetimeSynchronizer;
    }

    public void updateDevicePushNotificationId() {
        // sync with the backend when the lifetime expired or the backend was not yet updated
        if (mGcmLifetimeSynchronizer.isLifetimeExpired() || !mAppStorage.getBoolean("gcmSyncedWithBackend", false)) {
            Observable.create(new Observable.OnSubscribe<Messenger>() {
                @Override
                public void call(final Subscriber<? super Messenger> subscriber) {
                    try {
                        // register with GCM, then send the registration id to the backend
                        mGcmRegistrar.register();

                        // The request is sent only when register has left a "gcmRegId" string in
                        // storage; the id is read from storage, not returned by register.
                        if (mAppStorage.existsString("gcmRegId")) {
                            PushTokenModel model = mPushNotificationIdUpdateModelCreator.createRequestModel();

                            mDeviceRegistrationUpdateApi.updatePushNotificationId(model)
                                    .doOnError(new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            subscriber.onError(throwable);
                                        }
                                    })
                                    .doOnCompleted(new Action0() {
                                        @Override
                                        public void call() {
                                            subscriber.onCompleted();
                                        }
                                    })
                                    .subscribe(new Action1<Object>() {
                                        @Override
                                        public void call(Object o) {
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            // already forwarded to the outer subscriber in doOnError
                                        }
                                    });
                        }
                    } catch (Exception ex) {
                        subscriber.onError(ex);
                    }
                }
            })
                    .retry(3)
                    .subscribe(mExecutionSubscriber);
        }
    }
}
