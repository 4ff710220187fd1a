/*
 * State for the screen where the user enters the MDN: chat exit is ignored, and back only sends a
 * Click event scoped to EnterMdnScreen.
 */
package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.stateContext.HomeState;
import com.renratro.solutohome.stateContext.HomeStateContext;

import javax.inject.Inject;

/**
 * Screen which allows the user to enter the MDN. Back button presses are reported to analytics.
 */

public class EnterMdnState implements HomeState {

    private AnalyticsDispatcher mAnalyticsDispatcher;

    @Inject
    public EnterMdnState(AnalyticsDispatcher analyticsDispatcher) {
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    /**
     * Empty body: after a chat exit the context keeps this state and no analytics is sent.
     */
    @Override
    public void handleChatExit(HomeStateContext stateContext) {

    }

    @Override
    public void handleBackButton(HomeStateContext stateContext) {
        // Neither handler calls setState, so only an outside call to setState moves the context
        // away from this state.
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .createScoped("EnterMdnScreen")
                .withExtra("ActionId", "BackButton")
                .dispatch("Click");
    }
}
