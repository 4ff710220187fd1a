package com.renratro.telemetrycollection.entities.dataUsage;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.Date;
import java.util.List;

/**
 * Traffic counters since boot (SessionStartTime), device-wide and per app.
 */
public class DataUsageTelemetry extends Telemetry {
    public Date SessionStartTime;
    public long TotalBytesReceived;
    public long TotalBytesTransmitted;
    public long MobileBytesReceived;
    public long MobileBytesTransmitted;
    public long WifiBytesReceived;
    public long WifiBytesTransmitted;
    public List<AppDataUsageInfo> AppsUsageData;

    public String getTelemetryKeyType() {
        return TelemetryType.DataUsage.toString();
    }
}
