/*
 * Marks a driving session as complete, naming the session and the sending device, under the
 * literal key "session-complete".
 */
package com.renratro.telemetrycollection.entities.car;

import com.renratro.telemetrycollection.entities.Telemetry;

import java.util.UUID;

public class CarDrivingSessionCompleteTelemetry extends Telemetry {

    public UUID DrivingSessionId;

    public UUID SendingDeviceId;

    public String getTelemetryKeyType() {
        return "session-complete";
    }
}
