package com.renratro.solutohome.configuration.providers.server;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * The device parameters travel as query parameters; a null value is left out.
 */
public interface ConfigurationApi {

    @GET("/api/v1/configuration")
    Observable<Map<String, String>> getAllConfigurations(@QueryMap Map<String, String> agentParameters);

    @GET("/api/v1/configuration/timeline_enabled")
    Observable<String> getTimelineEnabledConfiguration(@QueryMap Map<String, String> agentParameters);
}
