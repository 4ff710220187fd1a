/*
 * Serves configuration as a BehaviorSubject stream backed by ConfigurationStorage, so each
 * subscriber gets the latest map at once and then every later refresh. The first get seeds the
 * subject from storage, or with an empty map when storage returns null. Later calls return the
 * same subject. Each refresh writes to storage first and then emits.
 */
package com.renratro.solutohome.configuration.persistence;

import com.renratro.configuration.providers.LiveConfigurationProvider;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class CachedConfigurationProvider implements LiveConfigurationProvider {
    private final ConfigurationStorage mConfigurationStorage;
    private boolean isInit;

    private BehaviorSubject<Map<String, String>> cache =
            BehaviorSubject.create();

    public CachedConfigurationProvider(ConfigurationStorage configurationStorage) {
        mConfigurationStorage = configurationStorage;
        isInit = false;
    }

    @Override
    public Observable<Map<String, String>> get() {
        if (isInit) {
            return cache;
        }

        Map<String, String> configurationStorageValues = mConfigurationStorage.getAll();
        if (configurationStorageValues == null) {
            cache.onNext(new HashMap<String, String>());
        } else {
            cache.onNext(configurationStorageValues);
        }
        // Set after the first emission, so later get calls skip the storage read and return the
        // subject as it stands.
        isInit = true;

        return cache;
    }

    public void refresh(Map<String, String> set) {
        mConfigurationStorage.clear();
        mConfigurationStorage.putAll(set);
        cache.onNext(set);
    }

    public void refresh(String key, String value) {
        mConfigurationStorage.put(key, value);
        // Emits the whole stored map as read back after the write, not only the changed entry.
        cache.onNext(mConfigurationStorage.getAll());
    }
}
