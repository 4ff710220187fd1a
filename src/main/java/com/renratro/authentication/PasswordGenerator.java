/*
 * Turns the sync-key payload into a compact JWS string. The payload is serialised to JSON with
 * Gson, signed with RS256 using the given private key, and serialised as header.payload.signature.
 */
package com.renratro.authentication;

import com.google.gson.Gson;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.JWSSigner;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSASSASigner;

import java.security.PrivateKey;

public class PasswordGenerator {

    public String generate(AuthenticationPayloadModel payload, PrivateKey privateKey) throws JOSEException {
        // Create RSA-signer with the private key
        JWSSigner signer = getSigner(privateKey);

        // Prepare JWS object with the JSON payload
        JWSObject jwsObject = new JWSObject(new JWSHeader(JWSAlgorithm.RS256), new Payload(new Gson().toJson(payload)));
        jwsObject.sign(signer);

        // PasswordOAuthTokenRetriever sends this string as the OAuth password.
        return jwsObject.serialize();
    }

    private JWSSigner getSigner(PrivateKey privateKey) {

        JWSSigner signer;
        // Only keys whose algorithm is "RSA" get a signer; any other algorithm throws
        // IllegalArgumentException before anything is signed.
        switch (privateKey.getAlgorithm()) {
            case "RSA":
                signer = new RSASSASigner(privateKey);
                break;
            default:
                throw new IllegalArgumentException("Cannot generate password. JWSSigner was not defined for algorithm [" + privateKey.getAlgorithm() + "].");
        }

        return signer;
    }
}
