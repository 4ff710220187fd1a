package com.renratro.telemetrycollection.collectors.permissions;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

public class DrawOnOtherAppsTelemetry extends Telemetry {
    public boolean PermissionsState;

    public String getTelemetryKeyType() {
        return TelemetryType.DrawOnOtherAppsAllowed.toString();
    }
}
