package com.renratro.telemetrycollection.entities.os;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

public class OsTelemetry extends Telemetry {
    public String VersionRelease;
    public String VersionIncremental;
    public String VersionCodename;
    public int VersionSdk;

    public String getTelemetryKeyType() {
        return TelemetryType.Os.toString();
    }
}
