/*
 * Checked exception signalling that no collector is registered for a TelemetryType. Its message is
 * "ReportKey: " followed by the type's toString().
 */
package com.renratro.telemetrycollection.collectors.factory;

import com.renratro.telemetrycollection.entities.TelemetryType;

public class TelemetryCollectorNotFoundException extends Exception {
    public TelemetryCollectorNotFoundException(TelemetryType telemetryType)
    {
        super("ReportKey: "+telemetryType.toString());
    }
}
