/*
 * Implements AppStorage on Android SharedPreferences, with all values kept in one named
 * preferences file. Every write opens an editor, sets one key and calls commit(), which writes
 * synchronously before returning. Every read returns the supplied default when the key is absent.
 */
package com.renratro.solutohome.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.renratro.diframework.ForApplication;

import java.util.Set;

/**
 * This is the closest thing to a Data access repository we have
 */
public class SharedPrefStorage implements AppStorage {
    /**
     * Handle to the preferences file; assigned only in the constructor.
     */
    private SharedPreferences _sharedPreferences;

    public SharedPrefStorage(@ForApplication Context appCtx) {
        // Every instance opens the same named file, so all SharedPrefStorage objects see the same
        // keys.
        _sharedPreferences = appCtx.getSharedPreferences(
                "ltedata",
                Context.MODE_MULTI_PROCESS);
    }

    @Override
    public void put(String key, String value) {
        _sharedPreferences.edit()
                .putString(key, value)
                .commit();
    }

    @Override
    public void putInt(String key, int value) {
        _sharedPreferences.edit()
                .putInt(key, value)
                .commit();
    }

    @Override
    public void putLong(String key, long value) {
        _sharedPreferences.edit()
                .putLong(key, value)
                .commit();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        _sharedPreferences.edit()
                .putBoolean(key, value)
                .commit();
    }

    @Override
    public String get(String key, String defaultValue) {
        return _sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return _sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return _sharedPreferences.getLong(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return _sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Returns true for a key holding a value of any type, unlike existsString.
     */
    @Override
    public boolean contains(String key) {
        return _sharedPreferences.contains(key);
    }

    @Override
    public boolean existsString(String key) {
        // Reads with a sentinel default and reports whether something other than the sentinel came
        // back. An absent key gives the sentinel, so the result is false, and a stored string
        // gives true. A stored string equal to the sentinel text also gives false, and a key
        // holding a non-string value makes getString throw ClassCastException.
        return !_sharedPreferences.getString(key, "SharedPrefStorage__DEFAULT").equals("SharedPrefStorage__DEFAULT");
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return _sharedPreferences.getStringSet(key, defaultValue);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        _sharedPreferences.edit()
                .putStringSet(key, value)
                .commit();
    }

}
