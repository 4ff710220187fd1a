/*
 * On every broadcast it receives, collects and sends timezone telemetry if the configuration flag
 * allows it. The intent's contents are not inspected, so any broadcast delivered to this receiver
 * triggers the check.
 */
package com.renratro.solutohome.telemetry.broadcastReceivers;

import android.content.Context;
import android.content.Intent;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendTimezoneTelemetryWhenTimezoneHasChanged extends InjectingBroadcastReceiver {
    private static final Logger logger = LoggerFactory.getLogger(SendTimezoneTelemetryWhenTimezoneHasChanged.class);

    @Inject
    TelemetryCollectionAndSending mTelemetryCollectionAndSending;

    @Inject
    ConfigurationSet mConfigurationSet;

    @Override
    protected void injectReceiver(Context context) {
        ((DramelinHomeApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        try {
            // A missing key defaults to true, so sending stays on unless the configuration turns
            // it off.
            Boolean shouldSend = mConfigurationSet.getBoolean("autosend_timezonetelemetry_timezonechanged", true);
            if (shouldSend) {
                mTelemetryCollectionAndSending.collectAndSend(context, new ArrayList<>(Arrays.asList(TelemetryType.Timezone)));
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so an error in reading the configuration or
            // sending does not propagate out of onReceive.
            logger.error("failed to send timezone telemetry after timezone changed on device", e);
        }
    }
}
