package com.renratro.solutohome.identity;

import com.renratro.solutohome.storage.AppStorage;

public class HardwareIdProvider {
    private final static String hardwareIDKey = "hardwareID";
    private final DeviceIdProvider mDeviceIdProvider;
    AppStorage mAppStorage;

    public HardwareIdProvider( DeviceIdProvider deviceIdProvider, AppStorage appStorage ) {
        mDeviceIdProvider = deviceIdProvider;
        mAppStorage = appStorage;
    }

    /**
     * On the first call this copies the device id; after that it reads only its own key.
     */
    public String get() {
        String hardwareId;

        // if we already have hardwareId, return it.
        if (mAppStorage.existsString( hardwareIDKey )) {
            hardwareId = mAppStorage.get( hardwareIDKey, null );
        }
        else
        {
            // if we don't have hardwareId, use existing deviceId or create a new one - this will be our hardwareId
            hardwareId = mDeviceIdProvider.get();
            // Stored under a separate key, so hardwareId stays fixed even if the stored deviceId
            // later changes.
            mAppStorage.put( hardwareIDKey, hardwareId );
        }

        return hardwareId;
    }
}
