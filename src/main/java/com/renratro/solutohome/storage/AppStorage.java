package com.renratro.solutohome.storage;

import java.util.Set;

/**
 * Key/value storage of the app's own state.
 */
public interface AppStorage {
    void put(String key, String value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putBoolean(String key, boolean value);

    void putStringSet(String key, Set<String> value);

    String get(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    boolean contains(String key);

    boolean existsString(String key);
}
