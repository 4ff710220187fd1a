/*
 * The four states a call can report.
 */
package com.renratro.solutohome.contactSupport.call;

public enum  CallStateValue {
    Connected,
    Disconnected,
    Connecting,
    Error
}
