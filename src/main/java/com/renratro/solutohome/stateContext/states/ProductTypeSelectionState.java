/*
 * Product type selection state: a back press sends a Click event scoped to
 * RetailProductSelectionScreen, a scope name unlike the class name, and chat exit does nothing;
 * neither handler calls setState.
 */
package com.renratro.solutohome.stateContext.states;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.stateContext.HomeState;
import com.renratro.solutohome.stateContext.HomeStateContext;

import javax.inject.Inject;

/**
 * Product type selection screen - back button presses are reported to analytics
 */

public class ProductTypeSelectionState implements HomeState {

    private AnalyticsDispatcher mAnalyticsDispatcher;

    @Inject
    public ProductTypeSelectionState(AnalyticsDispatcher analyticsDispatcher) {
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    /**
     * Empty handler: a chat exit here neither moves the context nor sends analytics.
     */
    @Override
    public void handleChatExit(HomeStateContext stateContext) {

    }

    @Override
    public void handleBackButton(HomeStateContext stateContext) {
        AnalyticsBuilder.from(mAnalyticsDispatcher)
                .createScoped("RetailProductSelectionScreen")
                .withExtra("ActionId", "BackButton")
                .dispatch("Click");
    }
}
