/*
 * Get-started screen state: back sends a Click event scoped to GetStartedScreen with ActionId
 * BackButton, chat exit is ignored, and neither handler changes the context's state.
 */
package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.stateContext.HomeState;
import com.renratro.solutohome.stateContext.HomeStateContext;

import javax.inject.Inject;

/**
 * Get started screen - back button presses are reported to analytics
 */

public class GetStartedState implements HomeState {

    private AnalyticsDispatcher mAnalyticsDispatcher;

    @Inject
    public GetStartedState(AnalyticsDispatcher analyticsDispatcher) {
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    /**
     * No-op, so a chat exit on this screen leaves the context unchanged and sends nothing.
     */
    @Override
    public void handleChatExit(HomeStateContext stateContext) {

    }

    @Override
    public void handleBackButton(HomeStateContext stateContext) {
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .createScoped("GetStartedScreen")
                .withExtra("ActionId", "BackButton")
                .dispatch("Click");
    }
}
