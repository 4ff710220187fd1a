/*
 * Keeps OAuth tokens in a process-local map keyed by client id and scope. Every method is
 * synchronized on the store, so lookups, writes and removals from different threads do not
 * interleave, and nothing survives a restart.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.OAuthPasswordFlowParams;
import com.renratro.authentication.OAuthToken;
import com.renratro.authentication.interfaces.OAuthTokenStore;

import java.util.HashMap;
import java.util.Map;

public class InMemoryTokenStore implements OAuthTokenStore {

    private Map<String, OAuthToken> tokenMap = new HashMap<>();

    @Override
    public synchronized OAuthToken getToken(OAuthPasswordFlowParams oAuthPasswordFlowParams) {
        //Tokens are keyed on clientId and scope.
        return !tokenMap.containsKey(buildKeyFromParams(oAuthPasswordFlowParams)) ? null
                : tokenMap.get(buildKeyFromParams(oAuthPasswordFlowParams));
    }

    @Override
    public synchronized void setToken(OAuthPasswordFlowParams oAuthPasswordFlowParams, OAuthToken oAuthToken) {
        tokenMap.put(buildKeyFromParams(oAuthPasswordFlowParams), oAuthToken);
    }

    @Override
    public synchronized void removeToken(OAuthPasswordFlowParams oAuthPasswordFlowParams) {
        tokenMap.remove(buildKeyFromParams(oAuthPasswordFlowParams));
    }

    /**
     * For example, clientId home and scope read give home_read; a null scope becomes the text null
     * through string concatenation.
     */
    private String buildKeyFromParams(OAuthPasswordFlowParams params) {
        return params.clientId + "_" + params.scope;
    }
}
