/*
 * Retrofit endpoint that asks the server to pair two devices, sending both ids as query parameters
 * with a zero-length body.
 */
package com.renratro.solutohome.deviceGroup;

import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;

public interface DeviceGroupApi {

    @Headers("Content-Length: 0")
    @POST("/api/v2/joinDevice/pair")
    Void pair(@Query("firstDeviceId") String thisDevice,
                 @Query("secondDeviceId") String otherDevice, @Body String body);

}
