package com.renratro.solutohome.screenshare;

import java.io.Serializable;

/**
 * The signed part of a screen-share request. ExpirationDate is in epoch milliseconds; zero or
 * less means no expiry.
 */
public class SessionSignedRequestPayload implements Serializable {
    public String SessionId;
    public long ExpirationDate;
    public String SerialNumber;
    public String AndroidId;
    public String Mac;
    public boolean Trusted;
}
