package com.renratro.solutohome.contactSupport.call;

import rx.Observable;

/**
 * Places a support call. The observable completes once the call is handed over, or fails
 * (e.g. with SimInvalidException).
 */
public interface CallController {

    Observable call(String phoneNumber);

    boolean getIsLive();
}
