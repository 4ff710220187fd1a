/*
 * Retrofit interface that sends a car device model by PUT and emits the device model returned.
 */
package com.renratro.solutohome.car;

import retrofit.http.Body;
import retrofit.http.PUT;

import rx.Observable;

public interface CarDeviceApi {

    @PUT("/api/v1/car")
    Observable<DeviceModel> createOrUpdate(@Body CreateCarDeviceRequestModel car);
}
