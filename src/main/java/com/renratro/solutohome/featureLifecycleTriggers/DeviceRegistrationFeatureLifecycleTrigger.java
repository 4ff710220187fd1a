/*
 * Starts DeviceRegistrationService on app-created and registration-retry events. It forces a
 * configuration refresh each time registration completes, and force-starts the service when a
 * forced send of "Registration" info is requested. Unlike the get-started trigger, no stored flag
 * gates these starts, so every app-created or retry event sends a start intent.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.authentication.AuthenticationStatus;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.eventBus.events.DeviceRegistrationCompletedEvent;
import com.renratro.solutohome.eventBus.events.ForceSendRegistrationInfoEvent;
import com.renratro.solutohome.eventBus.events.RetryRegistrationEvent;
import com.renratro.solutohome.registration.DeviceRegistrationService;

import dagger.Lazy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

public class DeviceRegistrationFeatureLifecycleTrigger implements FeatureLifecycleTrigger {

    final Logger logger = LoggerFactory.getLogger(DeviceRegistrationFeatureLifecycleTrigger.class);
    private AuthenticationStatus mAuthenticationState;
    /**
     * Held as a Lazy, so the monitoring API instance is resolved only when get() is first called
     * on it.
     */
    private Lazy<MonitoringApi> mMonitoringApi;
    private Context mContext;
    private ConfigurationRefresher mConfigurationRefresher;

    public DeviceRegistrationFeatureLifecycleTrigger(
            @ForApplication Context context, ConfigurationRefresher configurationRefresher,
            AuthenticationStatus authenticationStatus,
            Lazy<MonitoringApi> monitoringApi) {

        mContext = context;
        mConfigurationRefresher = configurationRefresher;
        mAuthenticationState = authenticationStatus;
        mMonitoringApi = monitoringApi;
    }

    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus publishSubjectAppEventBus) {
        publishSubjectAppEventBus
                .getAppCreatedEventObservable()
                .subscribe(new Action1<AppCreatedEvent>() {
                    @Override
                    public void call(AppCreatedEvent appCreatedEvent) {
                        startDeviceRegistrationService();
                    }
                });


        // Retry events start the service exactly as app creation does, with no force flag.
        publishSubjectAppEventBus
                .getRetryRegistrationEventObservable()
                .subscribe(new Action1<RetryRegistrationEvent>() {
                    @Override
                    public void call(RetryRegistrationEvent connectivityChangeEvent) {
                        startDeviceRegistrationService();
                    }
                });

        publishSubjectAppEventBus
                .getDeviceRegistrationCompletedEventObservable()
                .subscribe(new Action1<DeviceRegistrationCompletedEvent>() {
                    @Override
                    public void call(DeviceRegistrationCompletedEvent deviceRegistrationCompletedEvent) {
                        // Runs on every completion event; nothing here waits on or checks the
                        // refresh.
                        refreshConfiguration();
                    }
                });

        publishSubjectAppEventBus
                .getForceSendRegistrationInfoSubject()
                .subscribe(new Action1<ForceSendRegistrationInfoEvent>() {
                    @Override
                    public void call(ForceSendRegistrationInfoEvent forceSendRegistrationInfoEvent) {
                        // This trigger shares the forced-send subject with the get-started
                        // trigger; the info string decides which of them reacts.
                        if (forceSendRegistrationInfoEvent.getInfoToSend().equals("Registration")) {
                            forceStartDeviceRegistrationService();
                        }
                    }
                });
    }

    private void refreshConfiguration() {
        mConfigurationRefresher.forceRefreshAsync();
    }

    private void startDeviceRegistrationService() {
        Intent intent = new Intent(mContext, DeviceRegistrationService.class);
        mContext.startService(intent);
    }

    private void forceStartDeviceRegistrationService() {
        Intent intent = new Intent(mContext, DeviceRegistrationService.class);
        // Same extra key the get-started trigger uses for its forced start.
        intent.putExtra("isServiceForceStart", true);
        mContext.startService(intent);
    }
}
