/*
 * Exposes device facts to React Native JavaScript as the DeviceInfo module: a device id, the
 * hardware model, a tablet flag and the agent locale. The id and locale come from injected
 * services. The tablet flag comes from a boolean resource, so its value depends on which resource
 * qualifiers match the device.
 */
package com.renratro.solutohome.nativeModules;

import android.content.Context;
import android.os.Build;

import com.renratro.solutohome.R;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.telemetrycollection.collectors.locale.LocaleSupportService;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoModule extends ReactContextBaseJavaModule {
    private final LocaleSupportService localeSupportService;
    private final DeviceIdProvider deviceIdProvider;
    private final Context mContext;

    public DeviceInfoModule(
        ReactApplicationContext reactContext,
        DeviceIdProvider deviceIdProvider,
        LocaleSupportService localeSupportService) {
        super(reactContext);
        // The React context also serves as the Android Context used for resource lookup in
        // getConstants.
        mContext = reactContext;
        this.deviceIdProvider = deviceIdProvider;
        this.localeSupportService = localeSupportService;
    }

    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        // Each service is called every time getConstants runs; the values are not stored in this
        // module.
        constants.put("deviceId", deviceIdProvider.get());
        constants.put("deviceModel", Build.MODEL);
        // R.bool.isTablet is a resource, so its value comes from whichever resource folder matches
        // the current configuration.
        constants.put("isTablet", mContext.getResources().getBoolean(R.bool.isTablet));
        constants.put("locale", localeSupportService.getAgentLocale());
        return constants;
    }

    @Override
    public String getName() {
        return "DeviceInfo";
    }
}
