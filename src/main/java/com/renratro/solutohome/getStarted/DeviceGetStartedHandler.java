/*
 * Starts the device get-started call and reports whether it has succeeded before. deviceGetStarted
 * builds a registration request model, hands it to the API and returns the API's Observable.
 * hasDeviceGetStartedSucceeded reads a stored flag. This class never writes that flag;
 * DeviceGetStartedService sets it when the call completes.
 */
package com.renratro.solutohome.getStarted;

import com.renratro.solutohome.registration.DeviceRegistrationApiModel;
import com.renratro.solutohome.registration.DeviceRegistrationApiModelCreator;
import com.renratro.solutohome.storage.AppStorage;

import javax.inject.Inject;

import rx.Observable;

public class DeviceGetStartedHandler {

    private final DeviceGetStartedApi mDeviceGetStartedApi;
    private final AppStorage mAppStorage;
    private final DeviceRegistrationApiModelCreator mDeviceRegistrationApiModelCreator;

    @Inject
    public DeviceGetStartedHandler(AppStorage appStorage, DeviceGetStartedApi deviceGetStartedApi, DeviceRegistrationApiModelCreator deviceRegistrationApiModelCreator) {
        mAppStorage = appStorage;
        mDeviceGetStartedApi = deviceGetStartedApi;
        mDeviceRegistrationApiModelCreator = deviceRegistrationApiModelCreator;

    }

    public Observable<Void> deviceGetStarted() {
        // The model is built when deviceGetStarted is called, not at subscription, so
        // resubscribing to the returned Observable passes the same model object.
        DeviceRegistrationApiModel deviceRegistrationApiModel = mDeviceRegistrationApiModelCreator.createRequestModel();
        return mDeviceGetStartedApi.getStarted(deviceRegistrationApiModel);
    }

    public boolean hasDeviceGetStartedSucceeded() {
        // Returns false when the key has never been written.
        return mAppStorage.getBoolean("deviceGetStartedSucceeded", false);
    }
}
