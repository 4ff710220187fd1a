/*
 * Takes a snapshot of the current battery state and rebroadcasts it under a custom action. It
 * reads the sticky battery-changed intent without registering a receiver, copies its extras onto a
 * new intent with the boot flag from the triggering intent, and sends it. After that it releases
 * the wake lock taken by the receiver.
 */
package com.renratro.telemetrycollection.collectors.battery.samplescollection;

import android.app.IntentService;
import android.content.Intent;
import android.content.IntentFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatterySamplingService extends IntentService {
    private static final Logger logger = LoggerFactory.getLogger(BatterySamplingService.class);

    public static final String BATTERY_STATUS_ITEM_BROADCAST_INTENT_ACTION_NAME = "com.renratro.telemetrycollection.battery.intent.BatterySample";
    public BatterySamplingService() {
        super(BatterySamplingService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        try {
            // Read the current sticky battery changed intent
            IntentFilter batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver only returns the last sticky intent and registers nothing
            // for future updates, so nothing needs unregistering later.
            Intent batteryStatusIntent = registerReceiver(null, batteryIntentFilter);

            Intent batteryStatusIntentForBroadcast = new Intent(BATTERY_STATUS_ITEM_BROADCAST_INTENT_ACTION_NAME);
            batteryStatusIntentForBroadcast.putExtras(batteryStatusIntent);

            // The flag defaults to false when the triggering intent does not carry it, and is then
            // copied onto the outgoing intent under the same key.
            boolean  isFirstSampleAfterBoot = intent.getBooleanExtra("isFirstSampleAfterBoot", false);

            batteryStatusIntentForBroadcast.putExtra("isFirstSampleAfterBoot", isFirstSampleAfterBoot);

            sendBroadcast(batteryStatusIntentForBroadcast);
            // Releases the wake lock acquired by startWakefulService; this happens only after the
            // broadcast has been sent.
            BatterySamplingBroadcastReceiver.completeWakefulIntent(intent);

        } catch (Exception e) {
            logger.error("Unknown exception was caught in " + this.getClass().getSimpleName(), e);
        }
    }
}
