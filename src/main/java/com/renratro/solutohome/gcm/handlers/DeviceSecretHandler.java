/*
 * Handles a push message that carries a device secret. It parses the bundle's "Data" string as
 * JSON. If the secret is present, it stores it, sends an analytics event, publishes a
 * secret-received event, marks registration completed in storage, and publishes a
 * registration-completed event. A null model or an empty secret only logs an error and changes no
 * state.
 */
package com.renratro.solutohome.gcm.handlers;

import android.os.Bundle;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.DeviceRegistrationCompletedEvent;
import com.renratro.solutohome.eventBus.events.DeviceSecretReceivedEvent;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.storage.AppStorage;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceSecretHandler implements GcmRequestHandler {
    private final AppStorage mStore;
    private final PublishSubjectAppEventBus mPublishSubjectAppEventBus;
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    private static final Logger logger = LoggerFactory.getLogger(DeviceSecretHandler.class);

    @Inject
    public DeviceSecretHandler(AppStorage store, PublishSubjectAppEventBus publishSubjectAppEventBus, AnalyticsDispatcher analyticsDispatcher) {
        mStore = store;
        mPublishSubjectAppEventBus = publishSubjectAppEventBus;
        mAnalyticsDispatcher = analyticsDispatcher;
    }

    @Override
    public void handleRequest(Bundle data) {
        // When "Data" is absent, getString returns null and Gson returns null for null input, so
        // model can be null here. Malformed JSON makes Gson throw out of handleRequest.
        DeviceSecretModel model = new Gson().fromJson(data.getString("Data"), DeviceSecretModel.class);

        if (model == null)
        {
            logger.error("DeviceSecretModel is null");
        }
        else if (Strings.isNullOrEmpty(model.DeviceSecret))
        {
            logger.error("Empty device secret gcm");
        }
        else {
            // The secret is stored before any event is published, so subscribers to
            // DeviceSecretReceivedEvent can already read it from storage.
            mStore.put("deviceSecret", model.DeviceSecret);

            AnalyticsBuilder.from(mAnalyticsDispatcher)
                    .withExtra("Status", "Success")
                    .dispatch("DeviceRegistrationCompleted");
            mPublishSubjectAppEventBus.getDeviceSecretReceivedEventObservable().onNext(new DeviceSecretReceivedEvent());
            // The flag is written before the completion event fires, so a listener that checks
            // storage on that event sees true.
            mStore.putBoolean("deviceRegistrationCompleted", true);
            mPublishSubjectAppEventBus.getDeviceRegistrationCompletedEventObservable().onNext(new DeviceRegistrationCompletedEvent());

            logger.debug("Successfully saved device secret");
        }
    }
}
