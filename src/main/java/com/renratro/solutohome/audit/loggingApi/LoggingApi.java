package com.renratro.solutohome.audit.loggingApi;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

/**
 * One path per level; each call posts a batch of messages of that level.
 */
public interface LoggingApi {

    @POST("/api/v1/logs/debug")
    Observable<Void> debugBatch(@Body List<LogMessage> logMessages);

    @POST("/api/v1/logs/info")
    Observable<Void> infoBatch(@Body List<LogMessage> logMessages);

    @POST("/api/v1/logs/warning")
    Observable<Void> warningBatch(@Body List<LogMessage> logMessages);

    @POST("/api/v1/logs/error")
    Observable<Void> errorBatch(@Body List<LogMessage> logMessages);
}
