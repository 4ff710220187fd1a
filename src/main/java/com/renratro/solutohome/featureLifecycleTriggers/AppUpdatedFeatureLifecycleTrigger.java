/*
 * Reacts to the app-updated event on the app event bus. Once registerToAppEvent has subscribed,
 * each AppUpdatedEvent forces a configuration refresh and then dispatches an App_Update analytics
 * event. Both collaborators arrive through the constructor and are used only inside that handler.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppUpdatedEvent;

import rx.functions.Action1;

/**
 * Trigger behaviors that should occur when application is updated
 */
public class AppUpdatedFeatureLifecycleTrigger implements FeatureLifecycleTrigger {

    // region Members

    private ConfigurationRefresher mConfigurationRefresher;
    private AnalyticsDispatcher mAnalyticsDispatcher;

    // endregion

    // region Constructors

    public AppUpdatedFeatureLifecycleTrigger(
        ConfigurationRefresher configurationRefresher,
        AnalyticsDispatcher analyticsDispatcher) {
        mConfigurationRefresher = configurationRefresher;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    // endregion

    // region FeatureLifecycleTrigger

    @Override
    public void registerToAppEvent(final PublishSubjectAppEventBus appEventBus) {

        appEventBus.getAppUpdatedEventObservable().subscribe(new Action1<AppUpdatedEvent>() {
            @Override
            public void call(AppUpdatedEvent appUpdatedEvent) {
                // The refresh is requested before the analytics dispatch, and the event argument
                // itself is never read.
                mConfigurationRefresher.forceRefreshAsync();

                AnalyticsBuilder
                        .from(mAnalyticsDispatcher)
                        .dispatch("App_Update");
            }
        });
    }

    // endregion
}
