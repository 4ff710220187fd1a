package com.renratro.telemetrycollection.entities.apps;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.List;

/**
 * Installed non-system apps.
 */
public class AppsTelemetry extends Telemetry {
    public List<AppInformation> InstalledApps;

    public String getTelemetryKeyType() {
        return TelemetryType.Apps.toString();
    }
}
