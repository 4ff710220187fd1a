package com.renratro.authentication.interfaces;

import com.renratro.authentication.RegistrationModel;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Registers a client's public key and sync keys with the authentication server.
 */
public interface AuthenticationApi {
    /**
     * Synchronous call; a failing status is thrown as an error and the result is not read.
     *
     * @param appId the client (device) id the token requests will name as user name
     * @param registrationModel the public key (JWK) and the first pair of sync keys
     */
    @POST("/api/v1/clients/{appId}")
    Response register(@Path("appId") String appId, @Body RegistrationModel registrationModel);
}
