/*
 * Turns a telemetry type into a TelemetryConfiguration by reading per-type keys from a
 * ConfigurationSet. Each key is a fixed prefix plus the type's lowercase name, and each read
 * passes its own default value.
 */
package com.renratro.telemetrycollection.configuration;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.telemetrycollection.entities.TelemetryType;

public class TelemetryConfigurationsRepository {

    private ConfigurationSet mConfigurationSet;

    public TelemetryConfigurationsRepository(ConfigurationSet configurationSet) {
        this.mConfigurationSet = configurationSet;
    }

    public TelemetryConfiguration get(TelemetryType key) {
        // toString gives the lowercase name, so for Wifi the frequency key reads
        // "Mobile_ReportFrequency_wifi", and the other keys follow the same pattern.
        String shortKey = key.toString();
        TelemetryConfiguration configs = new TelemetryConfiguration();
        Long freqFromExperiment = mConfigurationSet.getLong(String.format("Mobile_ReportFrequency_%s", shortKey), getDefaultFrequency());

        configs.Frequency = freqFromExperiment;

        // The defaults are persistence on, a maximum count of -1, 60000 bytes and zero minutes
        // between collections.
        configs.ShouldPersist = mConfigurationSet.getBoolean(String.format("Mobile_PersistReport_%s", shortKey), true);
        configs.MaxReportsToPersist = mConfigurationSet.getInt(String.format("Mobile_PersistReportMaxCount_%s", shortKey), -1);
        configs.MaxDataSizeInBytes = mConfigurationSet.getLong(String.format("Mobile_MaxDataSizeInBytes_%s", shortKey), new Long(60000L));

        // A type's own enable key takes precedence over this global flag, and the global flag
        // itself defaults to false.
        Boolean mobileReportIsEnabledDefault = mConfigurationSet.getBoolean("Mobile_Telemetry_IsEnabled_Default", false);
        configs.isEnabled = mConfigurationSet.getBoolean(String.format("Mobile_Report_IsEnabled_%s", shortKey), mobileReportIsEnabledDefault);
        configs.MinIntervalBetweenCollectionsInMinutes = mConfigurationSet.getLong(String.format("Mobile_MinIntervalBetweenCollectionsInMinutes_%s", shortKey), new Long(0));

        return configs;
    }

    // eight hours in milliseconds
    protected static long getDefaultFrequency() {
        return 28800000L;
    }
}
