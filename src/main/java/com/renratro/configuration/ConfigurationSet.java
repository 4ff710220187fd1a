/*
 * Read-only lookup of configuration values by string key, giving Optional results, values with a
 * caller-supplied default, or values converted from the raw string by a transformer function.
 */
package com.renratro.configuration;

import com.google.common.base.Function;
import com.google.common.base.Optional;

public interface ConfigurationSet {
    Optional<String> get(String key);
    <T> T get(String key, T defaultVal, Function<String, T> transformer);
    <T> Optional<T> get(String key, Function<String, T> transformer);

    String getString(String key, String defaultVal);
    /**
     Returns null if the key is absent.
     */
    String getString(String key);

    boolean getBoolean(String key, boolean defaultVal);
    int getInt(String key, int defaultVal);
    Long getLong(String key, long defaultVal);
}
