/*
 * Collects command-to-response strings for a driving session under the literal key "obdraw".
 */
package com.renratro.telemetrycollection.entities.car;

import com.renratro.telemetrycollection.entities.Telemetry;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CarObdRawTelemetry extends Telemetry {

    public UUID DrivingSessionId;

    public Map<String, String> CommandResponses;

    public String getTelemetryKeyType() {
        return "obdraw";
    }

    public CarObdRawTelemetry() {
        // The map starts empty, so responses can be put into it without a null check.
        CommandResponses = new HashMap<>();
    }
}
