package com.renratro.solutohome.getStarted;

import com.renratro.solutohome.registration.DeviceRegistrationApiModel;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface DeviceGetStartedApi {

    /**
     * Sends the same device model as registration; completion with no payload means success.
     */
    @POST("/api/v1/device/getStarted")
    Observable<Void> getStarted(@Body DeviceRegistrationApiModel deviceRegistrationApiModel);
}
