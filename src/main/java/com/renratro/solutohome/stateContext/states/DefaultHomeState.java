package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.stateContext.HomeState;
import com.renratro.solutohome.stateContext.HomeStateContext;

import javax.inject.Inject;

/**
 * Default state of the user is considered to be on the Home screen. No "special" actions depending on the state on back button or chat exit events
 */

public class DefaultHomeState implements HomeState {

    private AnalyticsDispatcher mAnalyticsDispatcher;

    @Inject
    public DefaultHomeState(AnalyticsDispatcher analyticsDispatcher) {
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    /**
     * Already at home: chat exit neither changes state nor reports anything.
     */
    @Override
    public void handleChatExit(HomeStateContext stateContext) {

    }

    @Override
    public void handleBackButton(HomeStateContext stateContext) {
        // The state stays unchanged on back; only the Click event scoped to HomeScreen is sent.
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .createScoped("HomeScreen")
                .withExtra("ActionId", "BackButton")
                .dispatch("Click");
    }
}
