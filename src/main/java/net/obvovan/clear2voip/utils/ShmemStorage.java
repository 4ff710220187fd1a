/*
 * Keeps runtime-only objects in one in-memory map keyed by string, reached through a single shared
 * instance. Storing under an existing key replaces its value.
 */
package net.obvovan.clear2voip.utils;

import java.util.HashMap;

/**
 * A wrapper around a HashMap to allow storage of and access to runtime only values.
 */
public class ShmemStorage {
    private static HashMap<String, Object> mTempStorage = null;
    private static ShmemStorage mInstance = new ShmemStorage();

    public static ShmemStorage getInstance() {
        if (mInstance == null) {
            mInstance = new ShmemStorage();
        }

        return mInstance;
    }

    private ShmemStorage() {
        mTempStorage = new HashMap<>();
    }

    /**
     * After this, the next getInstance builds a new instance whose constructor replaces the shared
     * map, so all stored objects are dropped.
     */
    public void destroy() {
        mInstance = null;
    }

    public void storeObject(String key, Object object) {
        mTempStorage.put(key, object);
    }

    public Object getObject(String key) {
        return mTempStorage.get(key);
    }

    public void removeObject(String key) {
        mTempStorage.remove(key);
    }
}
