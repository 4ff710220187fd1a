package com.renratro.configuration.providers;

import java.util.Map;

/**
 * A configuration source known at start-up, read once by ConfigurationGetter.
 */
public interface StaticConfigurationProvider {
    Map<String, String> get();
}
