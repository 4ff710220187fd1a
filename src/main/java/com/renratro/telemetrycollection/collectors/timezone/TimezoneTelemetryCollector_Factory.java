package com.renratro.telemetrycollection.collectors.timezone;

import dagger.internal.Factory;

public enum TimezoneTelemetryCollector_Factory implements Factory<TimezoneTelemetryCollector> {
  INSTANCE;

  @Override
  public TimezoneTelemetryCollector get() {  
    return new TimezoneTelemetryCollector();
  }

  public static Factory<TimezoneTelemetryCollector> create() {  
    return INSTANCE;
  }
}
