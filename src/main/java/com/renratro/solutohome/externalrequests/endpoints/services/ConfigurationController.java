/*
 * Gives callers access to configuration: get reads a string value by key, and refresh calls
 * forceRefreshAsync on the refresher.
 */
package com.renratro.solutohome.externalrequests.endpoints.services;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;

public class ConfigurationController {
    private final ConfigurationSet configurationSet;
    private final ConfigurationRefresher configurationRefresher;

    public ConfigurationController(ConfigurationSet configurationGetter, ConfigurationRefresher configurationRefresher) {
        this.configurationSet = configurationGetter;
        this.configurationRefresher = configurationRefresher;
    }

    public String get(String key) {
        // Passes the empty string as the default to getString.
        return this.configurationSet.getString(key, "");
    }

    public void refresh() {
        this.configurationRefresher.forceRefreshAsync();
    }
}
