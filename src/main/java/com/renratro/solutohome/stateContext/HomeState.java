package com.renratro.solutohome.stateContext;

/**
 * One state of the home screen; decides what chat exit and the back button do there.
 */
public interface HomeState {
    void handleChatExit(HomeStateContext stateContext);

    void handleBackButton(HomeStateContext stateContext);
}
