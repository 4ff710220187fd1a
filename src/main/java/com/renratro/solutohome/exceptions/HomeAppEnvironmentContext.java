/*
 * Builds a new map of environment details on each get() call, for attaching to audit and exception
 * reports. Device id and app version are looked up lazily and kept once they are non-empty.
 * Storage and the package manager are therefore queried only until a value is found.
 */
package com.renratro.solutohome.exceptions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.renratro.solutohome.R;
import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.storage.AppStorage;
import com.google.common.base.Strings;

import java.util.HashMap;

public class HomeAppEnvironmentContext implements EnvironmentContext {

    private Context mContext;

    private String mDeviceId;
    private String mAppVersion;
    private AppStorage mAppStorage;

    public HomeAppEnvironmentContext(Context context, AppStorage appStorage) {
        mContext = context;
        mAppStorage = appStorage;
    }

    @Override
    public HashMap<String, Object> get() {
        HashMap<String, Object> extraData = new HashMap<String, Object>();
        // An exception stops the filling but keeps the entries already added. For example, a
        // missing carrier_name resource leaves only ApplicationName through AppVersion in the map.
        try {
            extraData.put("ApplicationName", "AndroidApp");
            extraData.put("DeviceId", getDeviceId());
            extraData.put("OSVersion", Build.VERSION.RELEASE);
            extraData.put("AppVersion", getAppVersion());
            extraData.put("PartnerBrandId", mContext.getResources().getString(R.string.carrier_name));
            extraData.put("Model", Build.MODEL);
            extraData.put("Vendor", Build.MANUFACTURER);
            extraData.put("PackageName", mContext.getPackageName());
        } catch (Exception ignored) {
        }
        return extraData;
    }

    private String getDeviceId() {
        // A null or empty id is read from storage again on every call, so an id saved later gets
        // picked up.
        if(Strings.isNullOrEmpty(mDeviceId)){
            mDeviceId = mAppStorage.get("deviceId", null);
        }
        return mDeviceId;
    }

    private String getAppVersion() {
        if (Strings.isNullOrEmpty(mAppVersion)) {
            try {
                // If the package lookup fails, the version stays null and is tried again on the
                // next call.
                mAppVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return mAppVersion;
    }
}
