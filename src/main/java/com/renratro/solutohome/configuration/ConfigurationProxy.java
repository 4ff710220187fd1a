package com.renratro.solutohome.configuration;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.ConfigurationStream;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider;

import java.util.Map;

import rx.Observable;

/**
 * Puts cached, streamed and one-off configuration access behind one class.
 */
public class ConfigurationProxy {

    private CachedConfigurationProvider mCachedConfigurationProvider;
    private ConfigurationStream mConfigurationStream;
    private ConfigurationSet mConfigurationSet;
    private ConfigurationGetter mConfigurationGetter;

    public ConfigurationProxy(
            CachedConfigurationProvider cachedConfigurationProvider,
            ConfigurationStream configurationStream,
            ConfigurationSet configurationSet,
            ConfigurationGetter configurationGetter
    ) {
        mCachedConfigurationProvider = cachedConfigurationProvider;
        mConfigurationStream = configurationStream;
        mConfigurationSet = configurationSet;
        mConfigurationGetter = configurationGetter;
    }

    /**
     * Listens for changes to configuration by the SDK.
     */
    public Observable<Map<String, String>> onConfigurationUpdated() {
        return mConfigurationGetter.get();
    }

    /**
     * Get a configuration value.
     * @param key Configuration key
     * @param defaultValue Default value in case the configuration object doesn't exist yet
     */
    public Observable<String> getString(String key, String defaultValue) {
        // The default is always emitted first, then each value from the stream.
        return mConfigurationStream.getString(key).startWith(defaultValue);
    }

    /**
     * Reads a value from the configuration unit at the time the method is called.
     * @param configurationKey Configuration key
     */
    public String getConfigurationValue(String configurationKey) {
        // Returns null when the key is not set.
        return mConfigurationSet.getString(configurationKey, null);
    }

    /**
     * Keys are lowercased before caching, so a key such as "Foo" is stored as "foo". A null key
     * throws.
     */
    public void setLocalConfigurationValue(String key, String value) {
        mCachedConfigurationProvider.refresh(key.toLowerCase(), value);
    }
}
