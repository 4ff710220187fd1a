/*
 * Service started with an intent whose extras hold a JSON session request and request and trigger
 * type strings. It parses them and passes the relay host, the signed request and both types to the
 * injected starter. Binding is not offered.
 */
package com.renratro.solutohome.screenshare.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renratro.diframework.InjectingService;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.screenshare.ScreenShareServiceStarter;
import com.renratro.solutohome.screenshare.SessionRequest;
import com.google.gson.Gson;

import javax.inject.Inject;

public class ScreenShareNotificationHandler extends InjectingService {
    @Inject
    ScreenShareServiceStarter mScreenShareServiceStarter;

    @Override
    protected void injectService() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extras must be present and "Data" must parse to a SessionRequest, or this throws before
        // the starter runs.
        SessionRequest data = new Gson().fromJson(intent.getExtras().getString("Data"), SessionRequest.class);
        String requestType = intent.getExtras().getString("RequestType");
        String triggerType = intent.getExtras().getString("TriggerType");
        mScreenShareServiceStarter.start(data.relayHost, data.signedRequest, requestType, triggerType);
        // The service is not restarted if killed after this returns.
        return Service.START_NOT_STICKY;
    }
}
