package com.renratro.telemetrycollection.entities.battery;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;

/**
 * Battery samples persisted since the last collection. The list starts empty.
 */
public class BatterySamplesTelemetry extends Telemetry {
    public ArrayList<BatterySample> BatterySamples = new ArrayList<>();

    public String getTelemetryKeyType() {
        return TelemetryType.BatterySamples.toString();
    }
}
