package com.renratro.solutohome.telemetry;

import com.renratro.telemetrycollection.entities.Telemetry;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface TelemetryListenerApi {

  /**
   * Posts one event. The path carries the id and the lowercased telemetry type, and the query
   * carries the agent timestamp.
   */
  @POST("/api/v2/telemetry/single/{deviceId}/{telemetryType}")
  Observable<Void> sendSingle(@Path("deviceId") final String deviceId, @Path("telemetryType") final String telemetryType, @Body Telemetry telemetryEvent, @Query("agentTimestamp") final String timestamp);

}
