/*
 * Tracks when the push registration was last synced. It keeps that time in storage as epoch
 * milliseconds and compares its age, in whole days, with a limit taken from configuration.
 */
package com.renratro.solutohome.registration;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.storage.AppStorage;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GcmLifetimeSynchronizer {

    private final AppStorage mAppStorage;
    private final ConfigurationSet mConfigurationSet;

    @Inject
    public GcmLifetimeSynchronizer(AppStorage appStorage, ConfigurationSet configurationSet) {
        mAppStorage = appStorage;
        mConfigurationSet = configurationSet;
    }

    public boolean isLifetimeExpired(){
        // A missing time reads as 0, which makes the age decades long, so a device that never
        // synced always counts as expired.
        long lastSyncTime = mAppStorage.getLong("gcmLastSyncTime", 0L);
        long timeDiffFromNow = new Date().getTime() - lastSyncTime;
        // toDays rounds down: an age of 29 days 23 hours counts as 29, which is below the default
        // limit of 30, so it is not yet expired.
        long daysSinceSync = TimeUnit.MILLISECONDS.toDays(timeDiffFromNow);
        long gcmExpirationInDays = mConfigurationSet.getLong("gcmExpirationTimeInDays", 30L);
        return daysSinceSync >= gcmExpirationInDays;
    }

    public void setGcmSyncedNow() {
        mAppStorage.putLong("gcmLastSyncTime",  new Date().getTime());
    }

    public boolean isGcmEverSynced() {
        return mAppStorage.getLong("gcmLastSyncTime", 0L) != 0L;
    }
}
