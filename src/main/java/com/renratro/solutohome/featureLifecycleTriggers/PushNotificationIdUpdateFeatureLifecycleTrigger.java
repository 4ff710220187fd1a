/*
 * Starts PushNotificationIdUpdateService in response to several app events: app created, app
 * updated, registration retry, instance-id update, and a forced send whose info equals
 * "PushNotification". On app update it first writes false to the stored "gcmSyncedWithBackend"
 * flag. Every trigger goes through one helper that builds an explicit Intent from the injected
 * context.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.eventBus.events.AppUpdatedEvent;
import com.renratro.solutohome.eventBus.events.ForceSendRegistrationInfoEvent;
import com.renratro.solutohome.eventBus.events.RetryRegistrationEvent;
import com.renratro.solutohome.gcm.GcmInstanceIdUpdateEvent;
import com.renratro.solutohome.registration.PushNotificationIdUpdateService;
import com.renratro.solutohome.storage.AppStorage;

import rx.functions.Action1;

public class PushNotificationIdUpdateFeatureLifecycleTrigger implements FeatureLifecycleTrigger {
    /**
     * Injected with the ForApplication qualifier and used only to build and start the service
     * intent.
     */
    private Context context;
    private AppStorage mAppStorage;

    public PushNotificationIdUpdateFeatureLifecycleTrigger(@ForApplication Context context, AppStorage appStorage) {
        this.context = context;
        this.mAppStorage = appStorage;
    }

    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus appEventBus) {
        appEventBus.getAppUpdatedEventObservable().subscribe(new Action1<AppUpdatedEvent>() {
            @Override
            public void call(AppUpdatedEvent appUpdatedEvent) {
                onAppUpdate();
            }
        });
        appEventBus.getAppCreatedEventObservable().subscribe(new Action1<AppCreatedEvent>() {
            @Override
            public void call(AppCreatedEvent appCreatedEvent) {
                startPushNotificationIdUpdateService();
            }
        });
        appEventBus.getRetryRegistrationEventObservable().subscribe(new Action1<RetryRegistrationEvent>() {
            @Override
            public void call(RetryRegistrationEvent connectivityChangeEvent) {
                startPushNotificationIdUpdateService();
            }
        });
        appEventBus.getGcmInstanceIdUpdateEvent().subscribe(new Action1<GcmInstanceIdUpdateEvent>() {
            @Override
            public void call(GcmInstanceIdUpdateEvent gcmInstanceIdUpdateEvent) {
                startPushNotificationIdUpdateService();
            }
        });
        // All five subscriptions are made without an error handler and stay active for the life of
        // the bus.
        appEventBus.getForceSendRegistrationInfoSubject().subscribe(new Action1<ForceSendRegistrationInfoEvent>() {
            @Override
            public void call(ForceSendRegistrationInfoEvent forceSendRegistrationInfoEvent) {
                // Only the "PushNotification" info value starts the service, and any other value
                // is ignored by this trigger.
                if (forceSendRegistrationInfoEvent.getInfoToSend().equals("PushNotification")) {
                    startPushNotificationIdUpdateService();
                }
            }
        });
    }

    private void onAppUpdate() {
        // The flag is written before the service starts, so it already reads false by the time the
        // service is started.
        mAppStorage.putBoolean("gcmSyncedWithBackend", false);
        startPushNotificationIdUpdateService();
    }

    private void startPushNotificationIdUpdateService() {
        // Each event sends a new start request to the same service class, so several events in a
        // row give several start calls.
        Intent intent = new Intent(context, PushNotificationIdUpdateService.class);
        context.startService(intent);
    }
}
