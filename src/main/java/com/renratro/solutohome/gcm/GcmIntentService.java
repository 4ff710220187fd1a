/*
 * Receives GCM intents on the IntentService worker thread, drops those that cannot be used and
 * dispatches the rest to a GcmRequestHandler chosen by the message's RequestType. onCreate injects
 * the handler map and AppStorage from the app component, and this must happen before any intent is
 * handled. onHandleIntent runs processIntent and then releases the wake lock held for
 * GcmBroadcastReceiver, even when processing failed. Messages are filtered in a fixed order:
 * expiry, then device id, then GCM message type.
 */
package com.renratro.solutohome.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.exceptions.ExtraDataCreator;
import com.renratro.solutohome.storage.AppStorage;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.dramelin.exceptionEnrichment.ExtraData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func0;

public class GcmIntentService extends IntentService {

    public static final String CREATION_DATE_EXTRA_KEY = "CreationDate";
    public static final String EXPIRATION_DATE_EXTRA_KEY = "ExpirationDate";

    /**
     * Keyed by lowercase RequestType; for each message, the matching Func0 is called to obtain the
     * handler.
     */
    @Inject public Map<String, Func0<GcmRequestHandler>> mHandlers;

    @Inject public AppStorage mAppStorage;

    private Logger logger = LoggerFactory.getLogger(GcmIntentService.class);

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((DramelinHomeApp)getApplication()).getAppComponent().inject(this);
    }

    protected void processIntent(Intent intent) throws Exception{
        // Created before the try so that the catch block can attach the intent's details to any
        // error.
        ExtraData extraForLogging = ExtraDataCreator.fromIntent(intent);
        try {

            // If the intent carries no extras, extras is null and the isEmpty() call below throws,
            // which the catch logs as an error.
            Bundle extras = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            String messageType = gcm.getMessageType(intent);
            extraForLogging.with("MessageType", messageType);
            if (!extras.isEmpty()) { // has effect of unparcelling Bundle
                // Because of this order, an expired message is dropped even when it is also for
                // another device or is an error type.
                if (isExpired(intent)) {
                    logger.warn("Received expired gcm", extraForLogging);
                } else if(isWrongDeviceId(extras.getString("DeviceId"))) {
                    logger.warn("Received gcm for wrong device id", extraForLogging);
                } else if(GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                    logger.warn("Received error gcm", extraForLogging);
                } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                    logger.warn("Received deleted gcm", extraForLogging);
                } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                    handleRequest(extras, extraForLogging);
                } else {
                    logger.warn("Received gcm with unrecognized messageType", extraForLogging);
                }
            } else {
                logger.warn("Received gcm with no extras");
            }
        }
        catch (Throwable throwable) {
            // Catching Throwable keeps failures from reaching onHandleIntent's catch; the logged
            // exception carries the message type and intent data.
            logger.error("Error handling gcm intent", ExtraData.enrichedException(throwable, extraForLogging));
        }
    }

    private void handleRequest(Bundle extras, ExtraData extraForLogging) {
        String reqType = extras.getString("RequestType");
        if (reqType == null) {
            logger.warn("Received gcm without RequestType", extraForLogging);
        } else {
            // Lowercasing with Locale.ROOT makes lookup independent of the device locale, e.g.
            // "Sync" and "SYNC" both look up "sync".
            reqType = reqType.toLowerCase(Locale.ROOT);
            logger.info("Received GCM of type: " + reqType);
            if (!mHandlers.containsKey(reqType)) {
                logger.warn("Missing handler for gcm", extraForLogging);
            } else {
                // The Func0 is called once per message, and the handler receives the whole extras
                // Bundle.
                GcmRequestHandler gcmRequestHandler = mHandlers.get(reqType).call();
                gcmRequestHandler.handleRequest(extras);
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            processIntent(intent);
        }catch (Exception exception) {
            logger.error("Unknown exception occurred while processing intent", exception);
        }
        // Kept in its own try after processIntent, so a processing failure can never skip
        // releasing the wake lock.
        try {
            // Release the wake lock provided by the WakefulBroadcastReceiver.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
        catch (Exception exception) {
            logger.error("Unknown exception occurred while completing intent service", ExtraData
                    .enrichedException(exception, ExtraData.create().with("IntentSource", GcmBroadcastReceiver.class.getSimpleName())));
        }
    }

    /**
     * Returns true only when the message names a non-empty DeviceId that differs from the stored
     * one, e.g. stored "abc" and message "xyz" gives true, while a missing or empty DeviceId gives
     * false.
     */
    private boolean isWrongDeviceId(String notificationDeviceId) {
        String currentDeviceId = mAppStorage.get("deviceId", "");
        return notificationDeviceId != null && !notificationDeviceId.isEmpty() && !notificationDeviceId.equals(currentDeviceId);
    }

    /**
     * Parses ExpirationDate as UTC with a pattern ending in a literal dot; parse(String) may stop
     * before the end of the text, so trailing fraction digits are ignored. A missing or unparsable
     * date yields false, so such messages are not treated as expired.
     */
    protected boolean isExpired(Intent intent) {
        String expirationDateString = intent.getExtras().getString(EXPIRATION_DATE_EXTRA_KEY);
        Date expirationDate = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            expirationDate = formatter.parse(expirationDateString);
        } catch (Exception ex) {
            logger.warn("GcmIntentService", "Failed formatting gcm expiration date", ex);
        }
        Date nowUtc = new Date();
        // Date holds an instant with no time zone, so new Date() compares directly with the
        // UTC-parsed value.
        return expirationDate != null && expirationDate.before(nowUtc);
    }
}
