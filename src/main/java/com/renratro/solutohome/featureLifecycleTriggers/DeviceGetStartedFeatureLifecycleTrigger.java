/*
 * Starts DeviceGetStartedService on app-created, registration-retry, get-started-click and
 * forced-send events from the app bus. The first three start it normally. The forced-send event
 * starts it with a force flag, and only when its info equals "GetStarted". Every path goes through
 * startGetStartedService, which does nothing while the stored getStartedClicked flag is false or
 * absent.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.eventBus.events.ForceSendRegistrationInfoEvent;
import com.renratro.solutohome.eventBus.events.GetStartedClickedEvent;
import com.renratro.solutohome.eventBus.events.RetryRegistrationEvent;
import com.renratro.solutohome.getStarted.DeviceGetStartedService;
import com.renratro.solutohome.storage.AppStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

public class DeviceGetStartedFeatureLifecycleTrigger implements FeatureLifecycleTrigger {

    private Logger mLogger = LoggerFactory.getLogger(DeviceGetStartedFeatureLifecycleTrigger.class);

    protected Context context;
    protected AppStorage mAppStorage;

    public DeviceGetStartedFeatureLifecycleTrigger(@ForApplication Context context, AppStorage appStorage) {
        this.context = context;
        mAppStorage = appStorage;
    }

    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus publishSubjectAppEventBus) {
        //Start when the app is created
        publishSubjectAppEventBus
                .getAppCreatedEventObservable()
                .subscribe(new Action1<AppCreatedEvent>() {
                    @Override
                    public void call(AppCreatedEvent appCreatedEvent) {
                        // Shows "null" in the log when no device id has been stored yet.
                        mLogger.debug("App created [" + mAppStorage.get("deviceId", null) + "]");
                        startGetStartedService(false);
                    }
                });

        //Start when a registration retry is requested
        publishSubjectAppEventBus
                .getRetryRegistrationEventObservable()
                .subscribe(new Action1<RetryRegistrationEvent>() {
                    @Override
                    public void call(RetryRegistrationEvent connectivityChangeEvent) {
                        startGetStartedService(false);
                    }
                });

        //Start when the getStarted button is clicked
        publishSubjectAppEventBus
                .getGetStartedClickedEventObservable()
                .subscribe(new Action1<GetStartedClickedEvent>() {
                    @Override
                    public void call(GetStartedClickedEvent getStartedClickedEvent) {
                        startGetStartedService(false);
                    }
                });

        //Force start when sending the get started info is requested
        publishSubjectAppEventBus
                .getForceSendRegistrationInfoSubject()
                .subscribe(new Action1<ForceSendRegistrationInfoEvent>() {
                    @Override
                    public void call(ForceSendRegistrationInfoEvent forceSendRegistrationInfoEvent) {
                        // Exact, case-sensitive match. The same event can also carry
                        // "Registration", which the registration trigger handles instead.
                        if (forceSendRegistrationInfoEvent.getInfoToSend().equals("GetStarted")) {
                            startGetStartedService(true);
                        }
                    }
                });
    }

    /**
     * When the flag is false, the event is dropped with no retry. The click handler therefore
     * starts the service only if the flag is already stored when the click event arrives. Each
     * call that passes the check sends another start intent.
     */
    private void startGetStartedService(boolean isForced) {
        if (mAppStorage.getBoolean("getStartedClicked", false)) {
            Intent intent = new Intent(context, DeviceGetStartedService.class);
            if (isForced) {
                // Normal starts carry no extra at all, rather than the extra set to false.
                intent.putExtra("isServiceForceStart", true);
            }
            context.startService(intent);
        }
    }
}
