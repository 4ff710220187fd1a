/*
 * Exposes a fixed set of app constants to React Native JavaScript under the module name
 * ApplicationInfo. The values are built when getConstants is called: the partner brand is read
 * from configuration and the launch time from AppState.
 */
package com.renratro.solutohome.nativeModules;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.util.AppState;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class ApplicationInfoModule extends ReactContextBaseJavaModule {
    private ConfigurationSet configurationSet;

    public ApplicationInfoModule(ReactApplicationContext reactContext, ConfigurationSet configurationSet) {
        super(reactContext);
        this.configurationSet = configurationSet;
    }

    @Override
    public String getName() {
        return "ApplicationInfo";
    }

    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        // The version is a fixed literal here, not read from package info.
        constants.put("appVersion", "4.41.0");
        // orNull turns an absent carrier_name into a null value in the map.
        constants.put("partnerBrandId", configurationSet.get("carrier_name").orNull());
        // The launch time is sent as a string, e.g. 1500 becomes "1500", not as a number.
        constants.put("appLaunchTime", Long.toString(AppState.getAppLaunchTime()));
        return constants;
    }
}
