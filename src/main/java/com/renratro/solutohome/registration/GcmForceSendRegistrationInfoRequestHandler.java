/*
 * Turns an incoming push request into an event on the app's event bus. The request's Data extra is
 * parsed as a JSON object, and only its InfoToSend entry is passed on.
 */
package com.renratro.solutohome.registration;

import android.os.Bundle;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.ForceSendRegistrationInfoEvent;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GcmForceSendRegistrationInfoRequestHandler implements GcmRequestHandler {

    final PublishSubjectAppEventBus mPublishSubjectAppEventBus;

    public GcmForceSendRegistrationInfoRequestHandler(PublishSubjectAppEventBus appEventBus) {
        mPublishSubjectAppEventBus = appEventBus;
    }

    @Override
    public void handleRequest(Bundle req) {
        Gson gson = new Gson();
        // A missing Data extra gives null here and no event is sent; malformed JSON makes Gson
        // throw, and this method does not catch it.
        Map data = gson.fromJson(req.getString("Data"), HashMap.class);

        Object infoToSendValue = data != null ? data.get("InfoToSend") : null;
        // Gson reads untyped JSON numbers as Double, so an InfoToSend of 5 is published as "5.0".
        String infoToSend = infoToSendValue != null ? infoToSendValue.toString() : null;

        if (infoToSend != null){
            mPublishSubjectAppEventBus.getForceSendRegistrationInfoSubject().onNext(
                    new ForceSendRegistrationInfoEvent(infoToSend));
        }
    }
}
