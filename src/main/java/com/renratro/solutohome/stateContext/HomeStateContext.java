/*
 * Holds the current HomeState and forwards back-button and chat-exit events to it, passing itself
 * in so the state can swap in a successor through setState.
 */
package com.renratro.solutohome.stateContext;

import javax.inject.Inject;

public class HomeStateContext {

    private HomeState mState;

    @Inject
    public HomeStateContext(HomeState defaultState) {
        mState = defaultState;
    }

    public void setState(HomeState state) {
        this.mState = state;
    }

    public void handleChatExit() {
        mState.handleChatExit(this);
    }

    public void handleBackButton() {
        mState.handleBackButton(this);
    }

}
