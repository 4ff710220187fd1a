package com.renratro.telemetrycollection.entities.lockscreen;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

public class LockScreenTelemetry extends Telemetry {
    public boolean IsLockEnabled;

    public String getTelemetryKeyType() {
        return TelemetryType.LockScreen.toString();
    }
}
