/*
 * Fetches a GCM token through GcmTokenProvider and stores it in AppStorage under "gcmRegId".
 * register() subscribes a GcmTokenSubscriber, which saves each emitted token and only logs
 * completion or failure.
 */
package com.renratro.solutohome.gcm;

import com.renratro.solutohome.registration.GcmTokenProvider;
import com.renratro.solutohome.storage.AppStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;

public class GcmRegistrar {

    private static final Logger logger = LoggerFactory.getLogger(GcmRegistrar.class);

    private final AppStorage mAppStorage;
    private final GcmTokenProvider mGcmTokenProvider;

    public GcmRegistrar(AppStorage appStorage, GcmTokenProvider gcmTokenProvider) {
        mAppStorage = appStorage;
        mGcmTokenProvider = gcmTokenProvider;
    }

    public void register() throws Exception {
        // retry(3) resubscribes up to three times after an error, so onError is reached only when
        // the fourth attempt also fails.
        mGcmTokenProvider.getToken().retry(3).subscribe(new GcmTokenSubscriber());
    }

    private class GcmTokenSubscriber extends Subscriber<String>{
        @Override
        public void onCompleted() {
            logger.info("Device received Gcm Id successfully");
        }

        @Override
        public void onError(Throwable e) {
            logger.warn("Failed to register for GcmId", e);
        }

        @Override
        public void onNext(String gcmId) {
            // Each emitted token overwrites the previously stored value.
            mAppStorage.put("gcmRegId", gcmId);
        }
    }
}
