/*
 * The two ways a support call can be placed.
 */
package com.renratro.solutohome.contactSupport.call;

public enum  DialingMethod {
    VoIP,

    PSTN

}
