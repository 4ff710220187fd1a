package com.renratro.solutohome.registration;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface DeviceRegistrationApi {

    @POST("/api/v1/device/register")
    Observable<Void> register(@Body DeviceRegistrationApiModel deviceRegistrationApiModel);

    /**
     * Links the device to the identity behind the token. Sent as a form; a null field is left
     * out.
     */
    @FormUrlEncoded
    @POST("/api/v1/device/identify")
    Observable<Void> identify(@Field("identificationToken") String identificationToken, @Field("deviceId") String deviceId);
}
