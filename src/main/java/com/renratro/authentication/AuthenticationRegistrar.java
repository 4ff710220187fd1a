/*
 * Registers the client with the authentication API once. register refuses a second run and
 * converts the RSA public key to a JWK. It makes sure sync keys exist through
 * AuthenticationPayload.init, then sends the JWK JSON together with both keys. Only after that
 * does it rotate the keys and mark the store as registered.
 */
package com.renratro.authentication;

import com.renratro.authentication.interfaces.AuthenticationApi;
import com.renratro.authentication.interfaces.RegistrationStore;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.jwk.RSAKey;

import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

public class AuthenticationRegistrar {

    private AuthenticationPayload authenticationPayload;
    private AuthenticationApi authenticationApi;
    private RegistrationStore registrationStore;

    public AuthenticationRegistrar(AuthenticationPayload authenticationPayload, AuthenticationApi authenticationApi, RegistrationStore registrationStore) {
        this.authenticationPayload = authenticationPayload;
        this.authenticationApi = authenticationApi;
        this.registrationStore = registrationStore;
    }

    public void register(String appId, PublicKey publicKey) throws Exception {

        if (registrationStore.getIsRegistered()) {
            throw new TokenRequestException("Client is already registered");
        }

        // The cast throws ClassCastException if the key is not an RSA public key.
        JWK jwkPublicKey = new RSAKey.Builder((RSAPublicKey) publicKey).build();

        AuthenticationPayloadModel payload = authenticationPayload.init();

        authenticationApi.register(appId, with(payload, jwkPublicKey));

        // Rotation and the registered flag happen only after the API call returns. A failing call
        // leaves the client unregistered, with the keys as init left them, so register can be
        // retried.
        authenticationPayload.refreshPayload();

        registrationStore.setIsRegistered(true);
    }

    private RegistrationModel with(AuthenticationPayloadModel authenticationPayload, JWK publicKey) {
        RegistrationModel model = new RegistrationModel();
        model.PublicKey = publicKey.toJSONString();
        model.OldSyncKey = authenticationPayload.oldSyncKey;
        model.NewSyncKey = authenticationPayload.newSyncKey;

        return model;
    }
}
