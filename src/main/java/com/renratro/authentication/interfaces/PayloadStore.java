package com.renratro.authentication.interfaces;

import com.renratro.authentication.AuthenticationPayloadModel;

/**
 * Stores payload
 */
public interface PayloadStore {
    /**
     * Gets the payload
     *
     * @return AuthenticationPayloadModel object
     */
    AuthenticationPayloadModel getPayload();

    /**
     * Saves a specified payload
     *
     * @param payload the new payload
     * @throws Exception exception caused during set
     */
    void setPayload(AuthenticationPayloadModel payload) throws Exception;
}
