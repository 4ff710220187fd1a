/*
 * Reacts to a broadcast by reading a configuration flag and, when it is on, asking the telemetry
 * service to collect and send apps telemetry. Both collaborators come from the application's
 * component through injectReceiver, and onReceive needs both to be filled. Exceptions inside the
 * try block are logged rather than rethrown.
 */
package com.renratro.solutohome.applications;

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

public class ApplicationChangeListener extends InjectingBroadcastReceiver {

    private static final Logger logger = LoggerFactory.getLogger(ApplicationChangeListener.class);

    @Inject
    ConfigurationSet mConfigurationSet;

    @Inject
    TelemetryCollectionAndSending mTelemetryCollectionAndSending;

    @Override
    protected void injectReceiver(Context context) {
        ((DramelinHomeApp)context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        super.onReceive(context, intent);

        try {
          // The flag defaults to false, so nothing is sent unless configuration turns it on.
          Boolean shouldSend = mConfigurationSet.getBoolean("autosend_appstelemetry_onpackageaddremove", false);
          if (shouldSend) {
              // The list holds the single entry TelemetryType.Apps, so only that category is
              // collected.
              mTelemetryCollectionAndSending.collectAndSend(context, new ArrayList<>(Arrays.asList(new TelemetryType[]{TelemetryType.Apps})));
          }
      }
      catch (Exception e){
          logger.error("failed to send apps telemetry after app change on device", e);
      }
    }

}
