/*
 * Wraps a named SharedPreferences file as a string key-value store for configuration. Every write
 * ends in commit, so put, clear and putAll finish writing before they return, and getAll presents
 * every stored value as a string.
 */
package com.renratro.solutohome.configuration.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.renratro.diframework.ForApplication;
import com.google.common.collect.Maps;

import java.util.Map;

public class ConfigurationStorage {

    private SharedPreferences _sharedPreferences;

    public ConfigurationStorage(@ForApplication Context context) {
        _sharedPreferences = context.getSharedPreferences("mConfigurationStorage", Context.MODE_MULTI_PROCESS);
    }

    public String get(String key, String defaultValue) {
        return _sharedPreferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        _sharedPreferences.edit().putString(key, value).commit();
    }

    public void clear() {
        _sharedPreferences.edit().clear().commit();
    }

    public Map<String, String> getAll() {
        Map<String, ?> allPreferences = _sharedPreferences.getAll();

        // Guava's transformEntries gives a view, not a copy, so each value is turned into a string
        // with toString when it is read. Non-string preference values therefore show up in their
        // toString form.
        Map<String, String> all = Maps.transformEntries(allPreferences, new Maps.EntryTransformer<String, Object, String>() {
            @Override
            public String transformEntry(final String key, final Object value) {
                return value.toString();
            }
        });

        return all;
    }

    public void putAll(Map<String, String> values) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getKey() != null) {
                // Keys are lowercased here, while put keeps keys as given, so a key written
                // through putAll can only be read back in lowercase. Entries with a null key are
                // skipped.
                editor.putString(entry.getKey().toLowerCase(), entry.getValue());
            }
        }
        // A single commit writes the whole batch.
        editor.commit();
    }

    public boolean contains(String key) {
        return _sharedPreferences.contains(key);
    }
}
