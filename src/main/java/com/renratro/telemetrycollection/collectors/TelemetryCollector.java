package com.renratro.telemetrycollection.collectors;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;

/**
 * Collects one telemetry type. TelemetryCollectorFactory picks the collector by its key.
 */
public interface TelemetryCollector {
    ArrayList<Telemetry> collect() throws Exception;

    TelemetryType getKey();
}
