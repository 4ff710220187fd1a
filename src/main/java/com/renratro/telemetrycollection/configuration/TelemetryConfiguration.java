package com.renratro.telemetrycollection.configuration;

/**
 * Collection settings of one telemetry type, read by TelemetryConfigurationsRepository.
 */
public class TelemetryConfiguration {
    public boolean isEnabled;
    /**
     * Collection interval in milliseconds.
     */
    public long Frequency;
    public boolean ShouldPersist;
    public int MaxReportsToPersist;
    public long MaxDataSizeInBytes;
    public long MinIntervalBetweenCollectionsInMinutes;
}
