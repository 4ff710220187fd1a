/*
 * Handles a push message by parsing its Data extra as JSON into a Payload, storing the token under
 * a key built from the retail device id, then logging the notification type and device id.
 */
package com.renratro.solutohome.retail;

import android.os.Bundle;

import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.storage.AppStorage;
import com.google.gson.Gson;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetailTokenGcmHandler implements GcmRequestHandler {

    private static final Logger mLogger = LoggerFactory.getLogger(RetailTokenGcmHandler.class);

    private AppStorage mAppStorage;

    public RetailTokenGcmHandler(AppStorage appStorage)
	{
		mAppStorage = appStorage;
	}

	@Override
	public void handleRequest(Bundle extras) {

        Payload payload = new Gson().fromJson(extras.getString("Data"), Payload.class);
        // Key example: RetailDeviceId abc gives abc_solutionHubToken, and a later message for the
        // same device overwrites the stored token.
        mAppStorage.put(payload.RetailDeviceId + "_solutionHubToken", payload.Token);

        //TODO: Evaluate whether this needs to be PII.
        mLogger.info("Incoming Notification", (ExtraData.create().
	                                                                        with("NotificationType", extras.getString("NotificationType"))).
	                                                                        with("RetailDeviceId", payload.RetailDeviceId));
	}

	/**
	 * Field names match the JSON property names Gson reads.
	 */
	class Payload {
		public String RetailDeviceId;
		public String Token;
	}
}
