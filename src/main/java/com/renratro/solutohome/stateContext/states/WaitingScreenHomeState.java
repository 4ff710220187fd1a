/*
 * Waiting-screen state: chat exit and back both reset the context to a new DefaultHomeState, then
 * send a ChatWaitingScreen Click event carrying the seconds since WaitingScreenLoaded was last
 * logged; only the extra's key and the ActionId differ.
 */
package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.stateContext.EventAuditLog;
import com.renratro.solutohome.stateContext.HomeState;
import com.renratro.solutohome.stateContext.HomeStateContext;

/**
 * If user exits on the waiting screen, the Chat Exit/Back Button events are sent and the user goes back to the home state.
 */

public class WaitingScreenHomeState implements HomeState {
    /**
     * If WaitingScreenLoaded was never logged in this audit log, secondsSinceLast returns 0, so
     * the event reports 0 rather than leaving the value out.
     */
    private EventAuditLog mAuditLog;
    private AnalyticsDispatcher mAnalyticsDispatcher;

    public WaitingScreenHomeState(EventAuditLog auditLog, AnalyticsDispatcher analyticsDispatcher) {
        mAuditLog = auditLog;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public void handleChatExit(HomeStateContext stateContext) {
        stateContext.setState(new DefaultHomeState(mAnalyticsDispatcher));
        // The elapsed time is the ticker difference in nanoseconds divided by one billion and
        // rounded, so 2.4 s reports 2 and 2.5 s reports 3.
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .withExtra("TimeBetweenWaitingScreenToExitButton", mAuditLog.secondsSinceLast("WaitingScreenLoaded"))
                .withExtra("ActionId", "ExitButton")
                .createScoped("ChatWaitingScreen")
                .dispatch("Click");
    }

    @Override
    public void handleBackButton(HomeStateContext stateContext) {
        stateContext.setState(new DefaultHomeState(mAnalyticsDispatcher));
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .withExtra("TimeBetweenWaitingScreenToBackButton", mAuditLog.secondsSinceLast("WaitingScreenLoaded"))
                .withExtra("ActionId", "BackButton")
                .createScoped("ChatWaitingScreen")
                .dispatch("Click");
    }

}
