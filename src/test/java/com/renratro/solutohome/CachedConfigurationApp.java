package com.renratro.solutohome;

import com.renratro.solutohome.configuration.persistence.CachedConfigurationExpiration;
import com.renratro.solutohome.configuration.persistence.ConfigurationStorage;
import com.renratro.solutohome.storage.SharedPrefStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * The app started on a device that fetched its configuration a moment ago: the configuration is
 * cached (with retail e-mail persistence and a widget text switched on), the time it came stamped
 * and the country code known, so the start asks the server for neither. Later values come through
 * the JS "configuration" service and no server answer overwrites them.
 */
public class CachedConfigurationApp extends TestDramelinHomeApp {
    @Override
    public void onCreate() {
        SharedPrefStorage storage = new SharedPrefStorage(this);
        storage.put("countryCode", "US");
        new CachedConfigurationExpiration(storage, 0, 0).configurationUpdated();
        Map<String, String> cached = new HashMap<>();
        cached.put("~live_configuration", "true");
        cached.put("enableretailemailpersistence", "true");
        cached.put("widgetclosedstatetext", "Ask us anything");
        new ConfigurationStorage(this).putAll(cached);
        super.onCreate();
    }
}
