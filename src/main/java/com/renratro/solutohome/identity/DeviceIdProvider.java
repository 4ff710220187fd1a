/*
 * Returns a persisted device id. The first time no string is stored under the "deviceId" key, it
 * generates one through DeviceIdGenerator and stores it; later calls only read that value.
 */
package com.renratro.solutohome.identity;

import com.renratro.solutohome.identity.deviceId.DeviceIdGenerator;
import com.renratro.solutohome.storage.AppStorage;

public class DeviceIdProvider {
    private final static String deviceIdStorageKey = "deviceId";

    private DeviceIdGenerator mDeviceIdGenerator;
    private final AppStorage mAppStorage;

    public DeviceIdProvider( AppStorage appStorage, DeviceIdGenerator deviceIdGenerator ) {
        mAppStorage = appStorage;
        mDeviceIdGenerator = deviceIdGenerator;
    }

    public String get() {
        if (shouldCreateId()) {
            String id = mDeviceIdGenerator.generate();
            mAppStorage.put( deviceIdStorageKey, id );
        }

        // The id is always read back from storage, so the result is whatever AppStorage holds.
        return mAppStorage.get( deviceIdStorageKey, null );
    }

    private boolean shouldCreateId() {
        return !mAppStorage.existsString( deviceIdStorageKey );
    }
}
