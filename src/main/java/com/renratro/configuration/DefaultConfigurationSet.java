/*
 * Synchronous ConfigurationSet backed by the latest map emitted by a ConfigurationGetter. The
 * constructor subscribes once, each emission replaces the cached map, and every lookup reads that
 * cache. Keys are lowercased before lookup, so a stored key must already be lowercase to be found.
 * Typed getters parse through ConfigurationValueConverter and fall back to the caller's default
 * when the key is absent or its text does not parse.
 */
package com.renratro.configuration;

import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.utils.ConfigurationValueConverter;
import com.google.common.base.Function;
import com.google.common.base.Optional;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

public class DefaultConfigurationSet implements ConfigurationSet {
    private static final Logger logger = LoggerFactory.getLogger(ConfigurationSet.class);
    /**
     * Null until the first emission arrives, and lookups dereference it, so they require that at
     * least one map has been delivered.
     */
    private Map<String, String> mLatestConfigurationSet;

    public DefaultConfigurationSet(ConfigurationGetter configurationGetter) {
        configurationGetter.get()
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> latestConfigurationSet) {
                        mLatestConfigurationSet = latestConfigurationSet;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // After an error the subscription ends: the last cached map stays in use
                        // and no further updates arrive.
                        logger.warn("failed to retrieve config set", throwable);
                    }
                });
    }

    private Map<String, String> get() {
        return mLatestConfigurationSet;
    }

    @Override
    public <T> T get(String key, T defaultVal, Function<String, T> transformer) {
        return get(key).transform(transformer).or(defaultVal);
    }

    @Override
    public <T> Optional<T> get(String key, Function<String, T> transformer) {
        return get(key).transform(transformer);
    }

    @Override
    public Optional<String> get(String key) {
        return Optional.fromNullable(get().get(key.toLowerCase()));
    }

    @Override
    public String getString(String key, String defaultVal) {
        Optional<String> value = Optional.fromNullable(get().get(key.toLowerCase()));
        // A null default is handled separately because Guava's Optional.or rejects a null
        // argument; in that case an absent key yields null.
        return defaultVal == null ? value.orNull() : value.or(defaultVal);
    }

    @Override
    public String getString(String key) {
        return getString(key, null);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultVal) {
        Optional<String> stringValue = Optional.fromNullable(get().get(key.toLowerCase()));
        // For example, "Enabled" yields true, while "maybe" parses to absent and so returns the
        // default.
        Optional<Boolean> value = ConfigurationValueConverter.stringToBoolean(stringValue);
        return value.or(defaultVal);
    }

    @Override
    public int getInt(String key, int defaultVal) {
        Optional<String> stringValue = Optional.fromNullable(get().get(key.toLowerCase()));
        Optional<Integer> value = ConfigurationValueConverter.stringToInteger(stringValue);
        return value.or(defaultVal);
    }

    @Override
    public Long getLong(String key, long defaultVal) {
        Optional<String> stringValue = Optional.fromNullable(get().get(key.toLowerCase()));
        Optional<Long> value = ConfigurationValueConverter.stringToLong(stringValue);
        return value.or(defaultVal);
    }
}
