package com.renratro.telemetrycollection.entities.timezone;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

public class TimezoneTelemetry extends Telemetry {
    public int OffsetFromUtcInMilliseconds;
    public String TimezoneDisplayName;

    public String getTelemetryKeyType() {
        return TelemetryType.Timezone.toString();
    }
}
