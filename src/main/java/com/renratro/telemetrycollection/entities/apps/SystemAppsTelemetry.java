package com.renratro.telemetrycollection.entities.apps;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.List;

/**
 * Installed system apps.
 */
public class SystemAppsTelemetry extends Telemetry {
    public List<AppInformation> InstalledApps;

    public String getTelemetryKeyType() {
        return TelemetryType.SystemApps.toString();
    }
}
