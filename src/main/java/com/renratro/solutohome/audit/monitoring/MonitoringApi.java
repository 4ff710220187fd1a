/*
 * Retrofit call that posts a metric value, with the name in the path, the value as a query
 * parameter and sourceId as the request body.
 */
package com.renratro.solutohome.audit.monitoring;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface MonitoringApi {

    @POST("/api/v1/metrics/updatevalue/android/{metricName}")
    Observable<String> updateValue(@Path("metricName") String name, @Query("value") double value, @Body String sourceId);

}
