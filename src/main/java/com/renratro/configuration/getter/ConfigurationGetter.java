/*
 * Merges configuration maps from several static providers and an optional live provider into one
 * stream held in a BehaviorSubject. The static maps are combined once in the constructor and
 * emitted first. Each later live emission is layered over that static set and emitted as a new
 * merged map. Later static providers overwrite earlier ones on duplicate keys, and live values
 * overwrite static ones.
 */
package com.renratro.configuration.getter;

import com.renratro.configuration.providers.LiveConfigurationProvider;
import com.renratro.configuration.providers.StaticConfigurationProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ConfigurationGetter {
    private final static Logger logger = LoggerFactory.getLogger(ConfigurationGetter.class);
    /**
     * Replays its latest map to each new subscriber, so consumers created after construction still
     * receive the current merged set.
     */
    private final BehaviorSubject<Map<String, String>> mAggregatedSet = BehaviorSubject.create();

    public ConfigurationGetter(
            final List<StaticConfigurationProvider> staticConfigurationProviders,
            final LiveConfigurationProvider liveConfigurationProvider) {

        final Map<String, String> staticSet = getStaticConfigurationSet(staticConfigurationProviders);
        mAggregatedSet.onNext(staticSet);

        if (liveConfigurationProvider != null) {
            Observable<Map<String, String>> liveSet = getLiveConfigurationSet(liveConfigurationProvider);
            liveSet.subscribe(new Action1<Map<String, String>>() {
                @Override
                public void call(Map<String, String> liveConfigurationSet) {
                    // A fresh map per emission leaves staticSet unmodified, and the putAll order
                    // makes live keys win. Example: static {a=1, b=2} with live {b=3} emits {a=1,
                    // b=3}.
                    Map<String, String> aggregatedSet = new HashMap<>();
                    aggregatedSet.putAll(staticSet);
                    aggregatedSet.putAll(liveConfigurationSet);
                    mAggregatedSet.onNext(aggregatedSet);
                }
            });
        }
    }

    public Observable<Map<String, String>> get() {
        return mAggregatedSet;
    }

    private Map<String, String> getStaticConfigurationSet(final List<StaticConfigurationProvider> staticConfigurationProviders) {
        Map<String, String> configurationSet = new HashMap<>();

        for (int i = 0; i < staticConfigurationProviders.size(); i++) {
            StaticConfigurationProvider provider = staticConfigurationProviders.get(i);
            // Computed before the call so the log can name the provider even when the entry itself
            // is null. A null entry, or a null map returned by get(), ends up in the
            // NullPointerException branch, and the loop continues with the next provider.
            String providerName = provider == null ? "null" : provider.getClass().getName();
            try {
                configurationSet.putAll(provider.get());
            } catch (NullPointerException nullPointerException) {
                logger.warn("Static configuration provider [" +
                                providerName +
                                "] returned null result",
                        nullPointerException);
            } catch (Exception unexpected) {
                logger.warn("Static configuration provider [" +
                                providerName +
                                "] threw an exception",
                        unexpected);
            }
        }

        return configurationSet;
    }

    private Observable<Map<String, String>> getLiveConfigurationSet(final LiveConfigurationProvider liveConfigurationProvider) {
        return liveConfigurationProvider.get();
    }
}
