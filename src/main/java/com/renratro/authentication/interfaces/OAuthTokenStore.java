package com.renratro.authentication.interfaces;

import com.renratro.authentication.OAuthPasswordFlowParams;
import com.renratro.authentication.OAuthToken;

/**
 * Stores tokens
 */
public interface OAuthTokenStore {
    /**
     * Gets the token stored for the specified params
     *
     * @return the token, or null if none is stored
     */
    OAuthToken getToken(OAuthPasswordFlowParams oAuthPasswordFlowParams);

    /**
     * Saves a token for the specified params, replacing any stored one
     */
    void setToken(OAuthPasswordFlowParams oAuthPasswordFlowParams, OAuthToken oAuthToken);

    /**
     * Removes the token stored for the specified params
     */
    void removeToken(OAuthPasswordFlowParams oAuthPasswordFlowParams);
}
