package com.renratro.solutohome.screenshare;

import com.renratro.solutohome.screenshare.cryptography.SignedRequest;

/**
 * A technician's screen-share request: the relay to connect to and the signed session details.
 */
public class SessionRequest {
    public String relayHost;
    public SignedRequest signedRequest;
}
