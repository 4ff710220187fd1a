/*
 * Produces one LocaleTelemetry that pairs the locale chosen for the agent with the device's own
 * locale, reported under TelemetryType.Locale.
 */
package com.renratro.telemetrycollection.collectors.locale;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.locale.LocaleTelemetry;

import java.util.ArrayList;

public class LocaleTelemetryCollector implements TelemetryCollector {
    /**
     * Package-private fields, set only in the constructor.
     */
    LocaleSupportService mLocaleSupportService;
    LocaleInfoProvider mLocaleInfoProvider;

    public LocaleTelemetryCollector(LocaleSupportService localeSupportService, LocaleInfoProvider localeInfoProvider){
        mLocaleSupportService = localeSupportService;
        mLocaleInfoProvider = localeInfoProvider;
    }

    @Override
    public ArrayList<Telemetry> collect() throws Exception {
        LocaleTelemetry localeTelemetry = new LocaleTelemetry();
        // Computing the agent locale also applies it to the application resources through
        // LocaleInfoProvider.setLocale, and this happens before the device locale below is read.
        // Account for that side effect before swapping the two reads.
        localeTelemetry.AgentLocale = mLocaleSupportService.getAgentLocale();
        localeTelemetry.DeviceLocale = mLocaleInfoProvider.getLocale();

        ArrayList<Telemetry> result = new ArrayList<>();
        result.add(localeTelemetry);

        return result;
    }

    @Override
    public TelemetryType getKey() {
        return TelemetryType.Locale;
    }
}
