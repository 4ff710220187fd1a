package com.renratro.solutohome.analytics;

import com.renratro.analytics.AnalyticsEventModel;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface AnalyticsListenerApi {

    /**
     * Posts one event; the server keeps each EventId once.
     */
    @POST("/api/v1/events/single")
    Observable<Void> sendSingle(@Body AnalyticsEventModel analyticsEventModel);
}
