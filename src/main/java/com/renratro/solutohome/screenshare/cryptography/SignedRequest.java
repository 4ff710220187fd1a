/*
 * Checks an RSA signature over a session request payload against a certificate's public key, and
 * only on a match uses Gson to turn that payload into the requested type. The signed bytes are
 * text rebuilt from the payload's fields, not received JSON.
 */
package com.renratro.solutohome.screenshare.cryptography;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.renratro.solutohome.screenshare.SessionSignedRequestPayload;
import com.google.gson.Gson;

import java.io.Serializable;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;

public class SignedRequest implements Serializable {
    public String Signature;
    public SessionSignedRequestPayload Payload;

    @SuppressLint("NewApi")
    public <T> T extract(Class<T> aType, Certificate cert) throws Exception {
        PublicKey pubKey = cert.getPublicKey();

        //Verify signature
        Signature signatureVerifier = java.security.Signature.getInstance("SHA1withRSA");
        // Field order, quoting and spacing must match the signed text byte for byte:
        // ExpirationDate and Trusted are written unquoted, and a null field becomes the text null.
        byte[] payload = payloadToString(Payload).getBytes("UTF8");

        signatureVerifier.initVerify(pubKey);
        signatureVerifier.update(payload);

        boolean verified = signatureVerifier.verify(Base64.decode(Signature, 0));

        // A mismatch throws a bare Exception with no message.
        if (!verified) throw new Exception();

        return new Gson().fromJson(payloadToString(Payload), aType);
    }

    private String payloadToString(SessionSignedRequestPayload payload) {
        return "{\"SessionId\":\"" + payload.SessionId + "\",\"ExpirationDate\":" +
                payload.ExpirationDate +
                ",\"SerialNumber\":\"" + payload.SerialNumber +
                "\",\"AndroidId\":\"" + payload.AndroidId +
                "\",\"Mac\":\"" + payload.Mac +
                "\",\"Trusted\":" + payload.Trusted + "}";
    }
}
