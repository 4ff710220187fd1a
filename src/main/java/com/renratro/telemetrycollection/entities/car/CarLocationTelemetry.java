/*
 * Holds one location fix within a driving session, with position, accuracy, speed, bearing and
 * time. It is reported under the literal key "location", which is not a TelemetryType name.
 */
package com.renratro.telemetrycollection.entities.car;

import com.renratro.telemetrycollection.entities.Telemetry;

import java.util.Date;
import java.util.UUID;

public class CarLocationTelemetry extends Telemetry {

    public float Accuracy;

    public Date Time;

    public double Longitude;

    public double Latitude;

    public double Altitude;

    public float Speed;

    public float Bearing;

    public UUID DrivingSessionId;

    public String getTelemetryKeyType() {
        return "location";
    }
}
