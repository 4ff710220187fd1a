/*
 * Reports the device's default time zone as a single TimezoneTelemetry in a one-element list,
 * keyed as Timezone.
 */
package com.renratro.telemetrycollection.collectors.timezone;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.timezone.TimezoneTelemetry;

import java.util.ArrayList;
import java.util.TimeZone;

public class TimezoneTelemetryCollector implements TelemetryCollector {
    @Override
    public TelemetryType getKey() {
        return TelemetryType.Timezone;
    }

    @Override
    public ArrayList<Telemetry> collect() throws Exception {
        TimezoneTelemetry telemetry = new TimezoneTelemetry();
        // getRawOffset leaves out daylight saving, so a zone at UTC+2 yields 7200000 in both
        // winter and summer.
        telemetry.OffsetFromUtcInMilliseconds = TimeZone.getDefault().getRawOffset();
        // The zone ID, such as "America/New_York", is stored here rather than a localized display
        // name.
        telemetry.TimezoneDisplayName = TimeZone.getDefault().getID();

        ArrayList<Telemetry> result = new ArrayList<>();
        result.add(telemetry);
        return result;
    }
}
