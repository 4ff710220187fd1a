/*
 * Dashboard state: chat exit and the back button both swap the context to a new DefaultHomeState
 * that shares this analytics dispatcher, and only the back button also sends a Click event.
 */
package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.stateContext.HomeState;
import com.renratro.solutohome.stateContext.HomeStateContext;

/**
 * Dashboard screen - exiting the chat session or pressing back from here takes the user back to home state
 */

public class DashboardHomeState implements HomeState {

    private final AnalyticsDispatcher mAnalyticsDispatcher;

    public DashboardHomeState(AnalyticsDispatcher analyticsDispatcher) {
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public void handleChatExit(HomeStateContext stateContext) {
        stateContext.setState(new DefaultHomeState(mAnalyticsDispatcher));
    }

    @Override
    public void handleBackButton(HomeStateContext stateContext) {
        // The state is replaced before the event is dispatched, so if dispatching throws, the
        // context has already moved to the home state.
        stateContext.setState(new DefaultHomeState(mAnalyticsDispatcher));
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .withExtra("ActionId", "BackButton")
                .createScoped("DashboardScreen")
                .dispatch("Click");
    }
}
