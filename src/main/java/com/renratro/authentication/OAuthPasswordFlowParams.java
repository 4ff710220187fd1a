package com.renratro.authentication;

import java.security.PrivateKey;

/**
 * Everything one password-flow token request needs. Token stores key cached tokens on these
 * params.
 */
public class OAuthPasswordFlowParams {
    public String oauthEndpoint;
    public String clientId;
    public String clientSecret;
    public String appId;
    public String scope;
    public PrivateKey privateKey;
}
