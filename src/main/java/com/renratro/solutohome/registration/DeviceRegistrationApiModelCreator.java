/*
 * Builds a registration request model from stored values, app resources and the platform's Build
 * constants. Each call to createRequestModel() reads everything again, so a device id saved to
 * storage after one call appears in the next model.
 */
package com.renratro.solutohome.registration;

import android.content.Context;
import android.os.Build;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.identity.HardwareIdProvider;
import com.renratro.solutohome.storage.AppStorage;

import javax.inject.Inject;

public class DeviceRegistrationApiModelCreator {

    private final Context mContext;
    private final AppStorage mAppStorage;
    private final HardwareIdProvider mHardwareIdProvider;

    @Inject
    public DeviceRegistrationApiModelCreator(@ForApplication Context context,
                                             AppStorage appStorage,
                                             HardwareIdProvider hardwareIdProvider){
        mContext = context;
        mAppStorage = appStorage;
        mHardwareIdProvider = hardwareIdProvider;
    }

    public DeviceRegistrationApiModel createRequestModel(){
        DeviceRegistrationApiModel model = new DeviceRegistrationApiModel();
        // Falls back to null when no device id has been stored yet, so the model carries a null id
        // until one is saved.
        model.setDeviceId(mAppStorage.get("deviceId", null));
        model.setPartnerBrandId(mContext.getResources().getString(R.string.carrier_name));
        model.setModel(Build.MODEL);
        model.setVendor(Build.MANUFACTURER);
        model.setDeviceType(getDeviceType());
        model.setHardwareId(mHardwareIdProvider.get());
        // The agent version is a fixed literal rather than a value read from the installed
        // package.
        model.setAgentVersion("4.41.0");
        model.setOsVersion(Build.VERSION.RELEASE);

        return  model;
    }

    private String getDeviceType() {
        // The tablet flag comes from a boolean resource, so the result follows whichever value the
        // platform selects for the current device configuration.
        return mContext.getResources().getBoolean(R.bool.isTablet)
                ? DeviceRegistrationApiModel.DEVICE_TYPE_TABLET
                : DeviceRegistrationApiModel.DEVICE_TYPE_MOBILE;
    }
}
