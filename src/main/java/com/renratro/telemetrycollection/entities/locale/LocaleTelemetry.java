package com.renratro.telemetrycollection.entities.locale;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

public class LocaleTelemetry extends Telemetry {
    public String AgentLocale;
    public String DeviceLocale;

    public String getTelemetryKeyType() {
        return TelemetryType.Locale.toString();
    }
}
