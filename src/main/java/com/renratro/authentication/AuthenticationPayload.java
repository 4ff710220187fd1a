/*
 * Keeps a pair of random sync keys in a PayloadStore and rotates them. init returns the stored
 * payload or, when the store returns null, creates one with two independent SecureRandom longs and
 * saves it. refreshPayload then moves newSyncKey into oldSyncKey and draws a fresh newSyncKey
 * before saving again. refreshPayload reads the store without a null check, so init must have
 * stored a payload first.
 */
package com.renratro.authentication;

import com.renratro.authentication.interfaces.PayloadStore;

import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticationPayload {

    private Logger mLogger = LoggerFactory.getLogger(AuthenticationPayload.class);
    private PayloadStore payloadStore;

    public AuthenticationPayload(PayloadStore payloadStore) {
        this.payloadStore = payloadStore;
    }

    public AuthenticationPayloadModel init() throws Exception {

        AuthenticationPayloadModel payload;

        if (payloadExists()) {
            payload = payloadStore.getPayload();
        }else {
            mLogger.debug("payload not exist, creating it");
            payload = new AuthenticationPayloadModel();
            payload.oldSyncKey = new SecureRandom().nextLong();
            payload.newSyncKey = new SecureRandom().nextLong();

            payloadStore.setPayload(payload);
        }

        return payload;
    }

    public AuthenticationPayloadModel getPayload(){
        return payloadStore.getPayload();
    }

    public void refreshPayload() throws Exception {
        mLogger.debug("refreshing payload");

        AuthenticationPayloadModel payload = payloadStore.getPayload();

        // Order matters: copying newSyncKey before drawing a new one keeps the previous key as
        // oldSyncKey, so keys (A, B) become (B, C).
        payload.oldSyncKey = payload.newSyncKey;
        payload.newSyncKey = new SecureRandom().nextLong();

        payloadStore.setPayload(payload);
    }

    private boolean payloadExists(){

        AuthenticationPayloadModel authenticationPayload = payloadStore.getPayload();
        if (authenticationPayload != null){
            return true;
        }else{
            return false;
        }
    }
}
