/*
 * Wraps an AppStorage and exposes only four calls, string and boolean get and put, each forwarded
 * unchanged to the wrapped store.
 */
package com.renratro.solutohome.storage;

public class AppStorageProxy {

    /**
     * Store that every call is forwarded to; it is set once, at construction.
     */
    private final AppStorage mAppStorage;

    public AppStorageProxy(AppStorage appStorage)
    {
        mAppStorage = appStorage;
    }

    public String get(String key, String defaultValue){
        return mAppStorage.get(key, defaultValue);
    }

    public void put(String key, String value){
        mAppStorage.put(key, value);
    }

    public Boolean getBoolean(String key, Boolean defaultValue){
        return mAppStorage.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, Boolean value){
        mAppStorage.putBoolean(key, value);
    }
}
