/*
 * Records a completed push registration sync. It sets a stored synced flag, stamps the sync time,
 * and dispatches an analytics event that says whether this was the first sync or an update.
 */
package com.renratro.solutohome.registration;

import android.os.Bundle;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.storage.AppStorage;

import javax.inject.Inject;

public class GcmPushNotificationRegisteredHandler implements GcmRequestHandler {

    private AppStorage mAppStorage;
    private AnalyticsDispatcher mAnalyticsDispatcher;
    private GcmLifetimeSynchronizer mGcmLifetimeSynchronizer;

    @Inject
    public GcmPushNotificationRegisteredHandler(AppStorage appStorage,
                                                AnalyticsDispatcher dispatcher,
                                                GcmLifetimeSynchronizer gcmLifetimeSynchronizer){
        mAppStorage = appStorage;
        mAnalyticsDispatcher = dispatcher;
        mGcmLifetimeSynchronizer = gcmLifetimeSynchronizer;
    }

    @Override
    public void handleRequest(Bundle req) {
        // The record type has to be decided before setGcmSyncedNow(), because after that call
        // isGcmEverSynced() is always true and every event would read UpdateExisting.
        String recordType = mGcmLifetimeSynchronizer.isGcmEverSynced() ? "UpdateExisting" : "New";

        mAppStorage.putBoolean("gcmSyncedWithBackend", true);
        mGcmLifetimeSynchronizer.setGcmSyncedNow();

        new AnalyticsBuilder(mAnalyticsDispatcher)
                .createScoped("Registration")
                .withExtra("RecordType", recordType)
                .dispatch("DeviceSyncedGCM");
    }
}
