/*
 * Exposes configuration as RxJava streams. Each map the ConfigurationGetter emits is flattened
 * into entries. Typed per-key streams then pick matching entries, convert the value with a Guava
 * Converter and drop consecutive repeats. A value that fails to convert is logged and emitted as
 * null, so the stream is not ended.
 */
package com.renratro.configuration;

import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.utils.StringBooleanConverter;
import com.google.common.base.Converter;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

public class ConfigurationStream {
    private final ConfigurationGetter mConfigurationGetter;
    private static final Logger mLogger = LoggerFactory.getLogger(ConfigurationStream.class);

    public ConfigurationStream(ConfigurationGetter configurationGetter) {
        mConfigurationGetter = configurationGetter;
    }

    /**
     * Every emitted map is re-flattened in full, so a new map re-emits every key, whether it
     * changed or not.
     */
    public Observable<Map.Entry<String, String>> get(){
        return mConfigurationGetter.get().flatMapIterable(new Func1<Map<String, String>, Iterable<Map.Entry<String, String>>>() {
            @Override
            public Iterable<Map.Entry<String, String>> call(Map<String, String> configurationSet) {
                return configurationSet.entrySet();
            }
        });
    }

    public Observable<String> getString(final String key) {
        return get(key, Converter.<String>identity());
    }

    public Observable<Boolean> getBoolean(final String key) {
        return get(key, new StringBooleanConverter());
    }

    public Observable<Integer> getInt(final String key) {
        return get(key, Ints.stringConverter());
    }

    public Observable<Long> getLong(final String key) {
        return get(key, Longs.stringConverter());
    }

    /**
     * Example: key "Speed" matches the entry "speed"="5" and, with Ints.stringConverter, emits 5.
     * A later map that still holds "5" emits nothing, because distinctUntilChanged drops the
     * repeat.
     */
    private <T> Observable<T> get(final String key, final Converter<String, T> converter) {
        return get().filter(new Func1<Map.Entry<String, String>, Boolean>() {
            @Override
            public Boolean call(Map.Entry<String, String> stringStringEntry) {
                return stringStringEntry.getKey().equalsIgnoreCase(key);
            }
        }).map(new Func1<Map.Entry<String, String>, T>() {
            @Override
            public T call(Map.Entry<String, String> stringStringEntry) {
                T value;

                try {
                    value = converter.convert(stringStringEntry.getValue());
                } catch (Exception ex) {
                    mLogger.error("ConfigurationStream parse error. Key=[" + key + "], Value=[" + stringStringEntry.getValue() + "]");
                    value = null;
                }

                return value;
            }
        }).distinctUntilChanged();
    }
}
