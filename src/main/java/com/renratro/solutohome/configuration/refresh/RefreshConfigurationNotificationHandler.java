/*
 * Handles a push request by forcing a full configuration refresh and then posting
 * "RefreshConfigurationNotificationReceived" with an empty property map. It posts on the
 * com.renratro.solutohome.EventBus type, not on the eventBus package's EventBus.
 */
package com.renratro.solutohome.configuration.refresh;

import android.os.Bundle;

import com.renratro.solutohome.EventBus;
import com.renratro.solutohome.gcm.GcmRequestHandler;

import java.util.HashMap;

import javax.inject.Inject;

public class RefreshConfigurationNotificationHandler implements GcmRequestHandler {

    private final ConfigurationRefresher mConfigurationRefresher;
    private EventBus mEventBus;

    @Inject
    public RefreshConfigurationNotificationHandler(ConfigurationRefresher configurationRefresher, EventBus eventBus) {
        mConfigurationRefresher = configurationRefresher;
        mEventBus = eventBus;
    }

    @Override
    public void handleRequest(Bundle extras) {
        mConfigurationRefresher.forceRefreshAsync();
        mEventBus.publish("RefreshConfigurationNotificationReceived", new HashMap<String, Object>());
    }
}
