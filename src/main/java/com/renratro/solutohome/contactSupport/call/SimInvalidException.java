package com.renratro.solutohome.contactSupport.call;

/**
 * The SIM is missing or not ready, so the device cannot place a phone call.
 */
public class SimInvalidException extends Exception {

    public SimInvalidException() {
        super("SIM card is missing or not ready");
    }
}
