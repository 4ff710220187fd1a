/*
 * Assembles the parameters for an OAuth password-flow token request from configuration, the token
 * type and zone, the device id and a private key held in the key store. Callers get a new params
 * object on each call. Creation fails with an exception when no key pair is stored under
 * HomeAppKeyAlias yet.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.OAuthPasswordFlowParams;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.authentication.enums.OAuthTokenType;
import com.renratro.solutohome.authentication.enums.OAuthTokenZone;
import com.renratro.solutohome.identity.DeviceIdProvider;

import java.security.KeyPair;

public class OAuthParamsFactory {

    private ConfigurationSet configuration;
    private DeviceIdProvider deviceIdProvider;
    private KeyStoreWrapper keyStoreWrapper;

    public OAuthParamsFactory(ConfigurationSet configuration, DeviceIdProvider deviceIdProvider, KeyStoreWrapper keyStoreWrapper)
    {
        this.configuration = configuration;
        this.deviceIdProvider = deviceIdProvider;
        this.keyStoreWrapper = keyStoreWrapper;
    }

    public OAuthPasswordFlowParams create(OAuthTokenType oAuthTokenType, OAuthTokenZone zone, String scope) throws Exception {

        OAuthPasswordFlowParams oauthPasswordFlowParams = new OAuthPasswordFlowParams();

        //Populate params from ConfigurationSet
        oauthPasswordFlowParams.oauthEndpoint = configuration.getString("authenticationapi_baeurl", "");
        // The endpoint is the configured base, then the type's path prefix, then /connect/token;
        // when the base is not configured its empty default leaves only the path.
        oauthPasswordFlowParams.oauthEndpoint += oAuthTokenType.getPathPrefix() + "/connect/token";
        oauthPasswordFlowParams.clientId = zone.getValue();
        oauthPasswordFlowParams.clientSecret = configuration.getString("oauthClientSecret", "YOUR_OAUTH_CLIENT_SECRET");

        oauthPasswordFlowParams.appId = deviceIdProvider.get();
        oauthPasswordFlowParams.scope = scope;

        // Checked first so that a missing pair surfaces as this plain Exception instead of a null
        // dereference on the lookup below; a KeyStoreException from either lookup propagates
        // unchanged.
        KeyPair keyPair = keyStoreWrapper.get("HomeAppKeyAlias");
        if(keyPair == null) {
            throw new Exception("KeyPair not found in keystore");
        }

        oauthPasswordFlowParams.privateKey = keyStoreWrapper.get("HomeAppKeyAlias").getPrivate();

        return oauthPasswordFlowParams;
    }
}
