package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.stateContext.HomeState;
import com.renratro.solutohome.stateContext.HomeStateContext;

/**
 * When technician has ended chat, the Chat Exit event takes the user back to the home state.
 * Back button takes the user back to the home state as well.
 */

public class TechnicianEndSessionHomeState implements HomeState {

    private AnalyticsDispatcher mAnalyticsDispatcher;

    public TechnicianEndSessionHomeState(AnalyticsDispatcher analyticsDispatcher) {
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public void handleChatExit(HomeStateContext stateContext) {
        // Exit and back both return to home and send a Click scoped to TechnicianEndsChatPopUp;
        // only the ActionId differs.
        stateContext.setState(new DefaultHomeState(mAnalyticsDispatcher));
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .createScoped("TechnicianEndsChatPopUp")
                .withExtra("ActionId", "ExitButton")
                .dispatch("Click");
    }

    @Override
    public void handleBackButton(HomeStateContext stateContext) {
        // The new DefaultHomeState shares this dispatcher, so its later back events go to the same
        // analytics sink.
        stateContext.setState(new DefaultHomeState(mAnalyticsDispatcher));
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .createScoped("TechnicianEndsChatPopUp")
                .withExtra("ActionId", "BackButton")
                .dispatch("Click");
    }

}
