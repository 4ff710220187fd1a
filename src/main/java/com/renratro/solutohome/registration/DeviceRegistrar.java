/*
 * Registers the device with the backend. shouldRegister reports whether a "deviceSecret" is still
 * missing from storage. register builds the request model once and picks the anonymous or
 * authenticated API from the "device_registration_authenticated" setting, which defaults to false.
 * On the authenticated path a failure is logged and the same model is sent through the anonymous
 * API. Both APIs are Lazy, so neither is created before register needs it.
 */
package com.renratro.solutohome.registration;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.Anonymous;
import com.renratro.diframework.Authenticated;
import com.renratro.solutohome.storage.AppStorage;

import dagger.Lazy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;

public class DeviceRegistrar {
    private final DeviceRegistrationApiModelCreator mDeviceRegistrationApiModelCreator;
    private final Lazy<DeviceRegistrationApi> mAnonymousDeviceRegistrationApi;
    private final AppStorage mAppStorage;
    private ConfigurationSet mConfigurationSet;
    private Lazy<DeviceRegistrationApi> mAuthenticatedDeviceRegistrationApi;
    final Logger logger = LoggerFactory.getLogger(DeviceRegistrar.class);

    public DeviceRegistrar(DeviceRegistrationApiModelCreator deviceRegistrationApiModelCreator,
                           @Anonymous Lazy<DeviceRegistrationApi> anonymousDeviceRegistrationApi,
                           @Authenticated Lazy<DeviceRegistrationApi> authenticatedDeviceRegistrationApi,
                           AppStorage appStorage,
                           ConfigurationSet configurationSet) {
        mDeviceRegistrationApiModelCreator = deviceRegistrationApiModelCreator;
        mAnonymousDeviceRegistrationApi = anonymousDeviceRegistrationApi;
        mAuthenticatedDeviceRegistrationApi = authenticatedDeviceRegistrationApi;
        mAppStorage = appStorage;
        mConfigurationSet = configurationSet;
    }

    public boolean shouldRegister() {
        // Only the presence of the key is checked, not its value.
        return !mAppStorage.existsString("deviceSecret");
    }

    public Observable<Void> register() {
        // The model is built once and shared by both attempts, so the fallback sends the same data
        // as the authenticated request.
        DeviceRegistrationApiModel model = mDeviceRegistrationApiModelCreator.createRequestModel();

        // With the setting absent or false, only the anonymous API is used and its errors reach
        // the caller unchanged.
        if (!mConfigurationSet.getBoolean("device_registration_authenticated", false)) {
            return mAnonymousDeviceRegistrationApi.get().register(model);
        }

        return mAuthenticatedDeviceRegistrationApi.get().register(model)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Failed to register device using authentication", throwable);
                    }
                })
                .onErrorResumeNext(mAnonymousDeviceRegistrationApi.get().register(model));
    }
}
