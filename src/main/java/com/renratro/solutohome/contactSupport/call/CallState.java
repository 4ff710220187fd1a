/*
 * Pairs a call state value with an optional error message, which stays null under the one-argument
 * constructor.
 */
package com.renratro.solutohome.contactSupport.call;

public class CallState {

    public CallStateValue state;
    public String error;

    public CallState(CallStateValue callStateValue, String error) {
        this(callStateValue);
        this.error = error;
    }
    public CallState(CallStateValue callStateValue) {

        this.state = callStateValue;
    }
}
