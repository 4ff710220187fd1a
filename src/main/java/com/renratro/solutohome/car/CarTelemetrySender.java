/*
 * Sends each record through the listener API. The record's type key, lowercased, becomes the path
 * segment, and its AgentTimestamp is formatted with a numeric zone offset such as +0200.
 */
package com.renratro.solutohome.car;

import com.renratro.solutohome.telemetry.TelemetrySender;
import com.renratro.telemetrycollection.entities.Telemetry;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import rx.Observable;

public class CarTelemetrySender implements TelemetrySender {
  /**
   * Shared by every send; the pattern gives second precision and the zone as an offset.
   */
  static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
  private CarTelemetryListenerApi mTelemetryListenerApi;

  public CarTelemetrySender(CarTelemetryListenerApi telemetryListenerApi) {
    mTelemetryListenerApi = telemetryListenerApi;
  }

  @Override
  public Observable<Void> send(final String deviceId, final Telemetry telemetry) {
    return mTelemetryListenerApi.sendSingle(deviceId, telemetry.getTelemetryKeyType().toString().toLowerCase(), telemetry,dateFormat.format(telemetry.AgentTimestamp));
  }
}
