/*
 * Snapshots the platform's Build.VERSION fields (release name, incremental build, codename and SDK
 * level) into one OS telemetry record under the Os type.
 */
package com.renratro.telemetrycollection.collectors.os;

import android.os.Build;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.os.OsTelemetry;

import java.util.ArrayList;

public class OsTelemetryCollector implements TelemetryCollector {
    @Override
    public ArrayList<Telemetry> collect() throws Exception {
        // Only static build constants are read, so collect() needs no context and returns the same
        // values on every call within a process.
        OsTelemetry osTelemetry = new OsTelemetry();

        osTelemetry.VersionRelease = Build.VERSION.RELEASE;
        osTelemetry.VersionIncremental = Build.VERSION.INCREMENTAL;
        osTelemetry.VersionCodename = Build.VERSION.CODENAME;
        osTelemetry.VersionSdk = Build.VERSION.SDK_INT;

        ArrayList<Telemetry> telemetries = new ArrayList<>();
        telemetries.add(osTelemetry);
        return telemetries;
    }

    @Override
    public TelemetryType getKey() {
        return TelemetryType.Os;
    }
}
