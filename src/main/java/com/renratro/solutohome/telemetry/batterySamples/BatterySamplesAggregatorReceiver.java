/*
 * Relays a broadcast to BatterySamplesAggregatorService by starting it with an intent that copies
 * all extras of the received one.
 */
package com.renratro.solutohome.telemetry.batterySamples;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatterySamplesAggregatorReceiver extends BroadcastReceiver {
	
	private final static Logger logger = LoggerFactory.getLogger(BatterySamplesAggregatorReceiver.class);
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		try {
            Intent batterySamplesAggregatorIntent = new Intent(context, BatterySamplesAggregatorService.class);
            // Copying the extras lets the service read whatever data the broadcast carried.
            batterySamplesAggregatorIntent.putExtras(intent);

			context.startService(batterySamplesAggregatorIntent);
		}
		catch (Exception exception) {
			// Any failure building or starting the service is logged and swallowed, so onReceive
			// never throws.
			logger.error("Unknown exception was caught in " + this.getClass().getSimpleName(), exception);
		}
	}
}
