package com.renratro.telemetrycollection.entities.agentConfigurations;

/**
 * A configuration key with its current value (null when unset).
 */
public class AgentConfiguration {
    public String ConfigurationKey;
    public String ConfigurationValue;
}
