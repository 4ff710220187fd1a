package com.renratro.telemetrycollection.entities.agentConfigurations;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to a configuration keys request. The list starts empty.
 */
public class AgentConfigurationsTelemetry extends Telemetry {
    public String RequestIdentifier;
    public List<AgentConfiguration> agentConfigurations = new ArrayList<>();

    public String getTelemetryKeyType() {
        return TelemetryType.AgentConfigurations.toString();
    }
}
