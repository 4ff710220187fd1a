/*
 * Sends one analytics event to the AnalyticsListenerApi when the EnableAndroidAnalytics
 * configuration flag is on, which is the default. When the flag is off, it returns an empty
 * Observable and sends nothing.
 */
package com.renratro.solutohome.analytics;

import com.renratro.analytics.AnalyticsEventModel;
import com.renratro.analytics.AnalyticsWriter;
import com.renratro.configuration.ConfigurationSet;

import dagger.Lazy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class AnalyticsListenerApiWriter implements AnalyticsWriter {
    private final Logger logger = LoggerFactory.getLogger(AnalyticsListenerApiWriter.class);
    /**
     * Lazy, so the API is only obtained on the first write that happens while the flag is on.
     */
    private final Lazy<AnalyticsListenerApi> mAnalyticsListenerApi;
    private final ConfigurationSet mConfigurationSet;

    public AnalyticsListenerApiWriter(Lazy<AnalyticsListenerApi> analyticsListenerApi, ConfigurationSet configSet) {
        mAnalyticsListenerApi = analyticsListenerApi;
        mConfigurationSet = configSet;
    }

    @Override
    public Observable write(AnalyticsEventModel analyticsEventModel) throws Throwable {
        Observable<Void> obs;

        // The flag is read on each write, so toggling it affects the next event.
        if (mConfigurationSet.getBoolean("EnableAndroidAnalytics", true)) {
            // The logged name is Scope, an underscore, then Name, for example "home_open" for
            // scope "home" and name "open"; with a null Scope it is just Name.
            logger.debug(String.format("ExternalAnalytics - dispatching event : %s",
                    analyticsEventModel.Scope != null ? analyticsEventModel.Scope + "_" + analyticsEventModel.Name : analyticsEventModel.Name));
            obs = mAnalyticsListenerApi.get().sendSingle(analyticsEventModel);
        } else {
            obs = Observable.empty();
        }

        return obs;
    }
}
