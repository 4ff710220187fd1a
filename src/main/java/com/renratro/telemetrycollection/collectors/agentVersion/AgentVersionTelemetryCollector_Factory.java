package com.renratro.telemetrycollection.collectors.agentVersion;

import dagger.internal.Factory;

public enum AgentVersionTelemetryCollector_Factory implements Factory<AgentVersionTelemetryCollector> {
  INSTANCE;

  @Override
  public AgentVersionTelemetryCollector get() {  
    return new AgentVersionTelemetryCollector();
  }

  public static Factory<AgentVersionTelemetryCollector> create() {  
    return INSTANCE;
  }
}
