package com.renratro.solutohome.registration;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface DeviceRegistrationUpdateApi {

    @POST("/api/v1/device/pushNotificationId")
    Observable<Void> updatePushNotificationId(@Body PushTokenModel pushTokenModel);
}
