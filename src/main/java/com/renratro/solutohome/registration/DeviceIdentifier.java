/*
 * Sends the stored identification token and device id to the registration API's identify call,
 * using the API instance injected under the Anonymous qualifier.
 */
package com.renratro.solutohome.registration;

import com.renratro.diframework.Anonymous;
import com.renratro.solutohome.storage.AppStorage;
import com.esotericsoftware.minlog.Log;

import rx.Observable;

public class DeviceIdentifier {

    private final AppStorage mAppStorage;
    private final DeviceRegistrationApi mDeviceRegistrationApi;

    public DeviceIdentifier(@Anonymous DeviceRegistrationApi deviceRegistrationApi,
                            AppStorage appStorage) {
        mDeviceRegistrationApi = deviceRegistrationApi;
        mAppStorage = appStorage;
    }

    public boolean shouldCompleteIdentification() {
        // True only when a token is stored and is not the empty string.
        return mAppStorage.existsString("identificationToken") &&
                !mAppStorage.get("identificationToken", "").equals("");
    }

    public Observable<Void> completeIdentification() {
        // Either value may be null when absent and is passed to identify as it is; callers such as
        // DeviceIdentificationService check for a device id first.
        String identificationToken = mAppStorage.get("identificationToken", null);
        String deviceId = mAppStorage.get("deviceId", null);

        Log.debug("DeviceIdentifier: completeIdentification(" +
                (identificationToken != null ? "***" : "null") + ", " + deviceId + ")");

        // The returned Observable comes straight from the API; this class adds no retry or error
        // handling.
        return mDeviceRegistrationApi.identify(identificationToken, deviceId);
    }
}
