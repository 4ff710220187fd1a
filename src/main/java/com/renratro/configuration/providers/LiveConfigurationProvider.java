package com.renratro.configuration.providers;

import java.util.Map;

import rx.Observable;

/**
 * A configuration source that emits a new set whenever its values change.
 */
public interface LiveConfigurationProvider {
    Observable<Map<String, String>> get();
}
