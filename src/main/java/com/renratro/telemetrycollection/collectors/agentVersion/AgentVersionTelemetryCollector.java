package com.renratro.telemetrycollection.collectors.agentVersion;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.agentVersion.AgentVersionTelemetry;

import java.util.ArrayList;

/**
 * Emits a single empty AgentVersionTelemetry. TelemetryCollectionExecutor stamps the agent version
 * on every item it emits, so nothing is set here.
 */
public class AgentVersionTelemetryCollector implements TelemetryCollector {
  @Override
  public ArrayList<Telemetry> collect() throws Exception {
    AgentVersionTelemetry agentVersionTelemetry = new AgentVersionTelemetry();
    ArrayList<Telemetry> result = new ArrayList<>();
    result.add(agentVersionTelemetry);
    return result;
  }

  @Override
  public TelemetryType getKey() {
    return TelemetryType.AgentVersion;
  }
}
