/*
 * Reacts to GCM instance-ID token refreshes by clearing the "gcmSyncedWithBackend" flag in
 * AppStorage and publishing a GcmInstanceIdUpdateEvent on the app event bus. Both of these
 * dependencies are injected in onCreate.
 */
package com.renratro.solutohome.gcm;

import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.storage.AppStorage;
import com.google.android.gms.iid.InstanceIDListenerService;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstanceIDUpdateListenerService extends InstanceIDListenerService {

    private static final Logger logger = LoggerFactory.getLogger(InstanceIDUpdateListenerService.class);

    @Inject
    AppStorage mAppStorage;

    @Inject
    PublishSubjectAppEventBus mPublishSubjectAppEventBus;

    @Override
    public void onCreate() {
        super.onCreate();

        // An injection failure is logged rather than thrown, which leaves the fields unset;
        // onTokenRefresh then does nothing because mAppStorage is null.
        try {
            ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
        } catch (Throwable ex) {
            logger.error("Failed to inject to InstanceIDListenerService", ex);
        }
    }

    @Override
    public void onTokenRefresh() {
        // the gcm token has been refreshed: mark it as not synced with the backend and notify listeners.
        if (mAppStorage != null) {
            mAppStorage.putBoolean("gcmSyncedWithBackend", false);

            // The flag is cleared before the event is sent, so listeners that read it already see
            // false.
            mPublishSubjectAppEventBus.getGcmInstanceIdUpdateEvent().onNext(new GcmInstanceIdUpdateEvent());

            logger.info("InstanceIDListenerService token refresh");
        }
    }
}
