package com.renratro.telemetrycollection.entities.agentVersion;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

/**
 * Carries only the base fields; AgentVersion is the value reported.
 */
public class AgentVersionTelemetry extends Telemetry {

    public String getTelemetryKeyType() {
        return TelemetryType.AgentVersion.toString();
    }
}
