package com.renratro.authentication;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * An access token with its lifetime, counted from the moment the token object is created.
 */
public class OAuthToken {
    private final String accessToken;
    private final String tokenType;
    private final DateTime expiresAt;

    public OAuthToken(String accessToken, String tokenType, Duration expiresIn) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresAt = DateTime.now().plus(expiresIn);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * True from the expiry instant on; a zero or negative lifetime is expired at once.
     */
    public boolean expired() {
        return !expiresAt.isAfterNow();
    }
}
