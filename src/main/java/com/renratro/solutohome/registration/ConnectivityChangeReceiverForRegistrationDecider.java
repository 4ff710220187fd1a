/*
 * Decides, whenever it is asked, whether device registration still needs retrying. When all three
 * stored completion flags are true, it disables the retry receiver component through the
 * ReceiverEnabler and stops there. Otherwise it posts a RetryRegistrationEvent on the app event
 * bus so the registration flow can try again. The receiver therefore keeps firing only until
 * registration has fully succeeded.
 */
package com.renratro.solutohome.registration;

import android.content.Context;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.RetryRegistrationEvent;
import com.renratro.solutohome.storage.AppStorage;

public class ConnectivityChangeReceiverForRegistrationDecider implements RegistrationDecider {
    private PublishSubjectAppEventBus publishSubjectAppEventBus;
    private AppStorage appStorage;
    private ReceiverEnabler connectivityChangeReceiverForRegistrationEnabler;

    public ConnectivityChangeReceiverForRegistrationDecider(PublishSubjectAppEventBus publishSubjectAppEventBus,
                                                            AppStorage appStorage,
                                                            ReceiverEnabler connectivityChangeReceiverForRegistrationEnabler) {
        this.publishSubjectAppEventBus = publishSubjectAppEventBus;
        this.appStorage = appStorage;
        this.connectivityChangeReceiverForRegistrationEnabler = connectivityChangeReceiverForRegistrationEnabler;
    }

    @Override
    public void RetryRegistrationIfNeeded(Context context) {
        // A true result means the receiver was just disabled, so no retry event is posted in the
        // same call.
        if(!DisableReceiverIfNotNeeded(context)) {
            // A new event object is sent on each call, so repeated connectivity changes before
            // completion produce repeated retries.
            publishSubjectAppEventBus.getRetryRegistrationEventObservable().onNext(new RetryRegistrationEvent());
        }
    }

    private boolean DisableReceiverIfNotNeeded(Context context) {
        if(RegistrationAndGetStartedCompleted()) {
            connectivityChangeReceiverForRegistrationEnabler.enable(context, false);
            return true;
        }
        return false;
    }

    private boolean RegistrationAndGetStartedCompleted() {
        // All three flags default to false, so a device with none of them stored always gets a
        // retry event. One missing flag is enough to keep the receiver active.
        return appStorage.getBoolean("deviceGetStartedSucceeded", false) && appStorage.getBoolean("gcmSyncedWithBackend", false) && appStorage.getBoolean("registrationrequestsentsuccessfully", false);
    }
}
