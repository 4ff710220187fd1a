/*
 * Decorates another AppStorage so that every write is also announced on the EventBus. Each put
 * method stores through the wrapped instance first and then publishes an AppStorageChangedEvent
 * that carries only the key. Reads, existence checks and getStringSet pass straight through and
 * publish nothing. Listeners therefore learn which key changed but must read the new value back
 * from storage.
 */
package com.renratro.solutohome.storage;

import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.events.AppStorageChangedEvent;

import java.util.Set;

public class EventsRaisingAppStorage implements AppStorage {

    private final AppStorage mAppStorage;
    private final EventBus mEventBus;

    public EventsRaisingAppStorage(EventBus eventBus, AppStorage appStorage) {
        mAppStorage = appStorage;
        mEventBus = eventBus;
    }

    @Override
    public void put(String key, String value) {
        // The value is stored before publishing, so it is already written when the event goes out;
        // if the wrapped put throws, no event is published.
        mAppStorage.put(key, value);
        // This is published on every call, even when the new value equals the one already stored.
        mEventBus.publish(new AppStorageChangedEvent(key));
    }

    @Override
    public void putInt(String key, int value) {
        mAppStorage.putInt(key, value);
        mEventBus.publish(new AppStorageChangedEvent(key));
    }

    @Override
    public void putLong(String key, long value) {
        mAppStorage.putLong(key, value);
        mEventBus.publish(new AppStorageChangedEvent(key));
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mAppStorage.putBoolean(key, value);
        mEventBus.publish(new AppStorageChangedEvent(key));
    }

    @Override
    public String get(String key, String defaultValue) {
        return mAppStorage.get(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return mAppStorage.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return mAppStorage.getLong(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return mAppStorage.getBoolean(key, defaultValue);
    }

    @Override
    public boolean existsString(String key) {
        return mAppStorage.existsString(key);
    }

    @Override
    public boolean contains(String key) {
        return mAppStorage.contains(key);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return mAppStorage.getStringSet(key, defaultValue);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        // Sets follow the same store-then-publish order as the scalar puts, so they also raise a
        // change event.
        mAppStorage.putStringSet(key,value);
        mEventBus.publish(new AppStorageChangedEvent(key));
    }
}
