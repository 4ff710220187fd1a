package com.renratro.solutohome.contactSupport.call.greenfieldWrapper;

/**
 * A change of the device's network that the Greenfield SDK reports during a call.
 */
public enum NetworkEvent {
    NetworkLost,
    NetworkChanged,
    NetworkRegained
}
