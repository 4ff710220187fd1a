package com.renratro.telemetrycollection.entities;

import java.util.Date;

/**
 * Base of every telemetry item sent to the telemetry listener. AgentTimestamp is the moment the
 * item was created; AgentVersion is stamped by the collection executor.
 */
public abstract class Telemetry {
    public Date AgentTimestamp;
    public String AgentVersion;

    public Telemetry() {
        AgentTimestamp = new Date();
    }

    /**
     * The telemetry type segment of the send path.
     */
    public abstract String getTelemetryKeyType();
}
