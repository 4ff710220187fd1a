package com.renratro.authentication;

import org.joda.time.Duration;

/**
 * Options for PasswordOAuthTokenRetriever.
 */
public class TokenOptions {
    /**
     * When true, a new token is requested even while the cached one is still valid.
     */
    public boolean AlwaysRequestToken;

    /**
     * Optional. Maps the lifetime reported by the server to the one the token is kept for.
     */
    public ExpirationTimeProvider ExpirationTimeProvider;

    public interface ExpirationTimeProvider {
        Duration get(Duration duration);
    }
}
