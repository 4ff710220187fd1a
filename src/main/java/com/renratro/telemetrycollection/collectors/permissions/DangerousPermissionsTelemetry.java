package com.renratro.telemetrycollection.collectors.permissions;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.HashMap;
import java.util.Map;

/**
 * Granted state per dangerous permission group name. The map starts empty.
 */
public class DangerousPermissionsTelemetry extends Telemetry {
    public Map<String, Boolean> PermissionsState = new HashMap<>();

    public String getTelemetryKeyType() {
        return TelemetryType.DangerousPermissions.toString();
    }
}
