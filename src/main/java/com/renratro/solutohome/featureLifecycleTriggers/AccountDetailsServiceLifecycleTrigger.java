/*
 * Starts AccountDetailsService in response to three events from PublishSubjectAppEventBus: app
 * creation, MDN being set, and a forced registration-info request. Nothing is started until
 * registerToAppEvent attaches the three subscriptions. The first two events start the service with
 * a bare intent. The force event does so only when its payload names AccountDetails, and then adds
 * an isServiceForceStart extra set to true. Every start goes through the context held from
 * construction.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.account.AccountDetailsService;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.eventBus.events.ForceSendRegistrationInfoEvent;
import com.renratro.solutohome.eventBus.events.MDNSetEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

public class AccountDetailsServiceLifecycleTrigger implements FeatureLifecycleTrigger {
    // region variables
    private static final Logger logger =
            LoggerFactory.getLogger(AccountDetailsServiceLifecycleTrigger.class);

    /**
     * Application-scoped context used for each startService call, kept for as long as the
     * subscriptions live.
     */
    Context mContext;
    // endregion

    // region Constructors
    public AccountDetailsServiceLifecycleTrigger(@ForApplication Context context) {
        mContext = context;
    }
    // endregion

    // region FeatureLifecycleTrigger Implementation
    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus appEventBus) {
        // The returned Subscription is discarded here and for the other two streams, so this class
        // never unsubscribes.
        appEventBus.getAppCreatedEventObservable().subscribe(
                new Action1<AppCreatedEvent>() {
                    @Override
                    public void call(AppCreatedEvent appCreatedEvent) {
                        startAccountDetailsService();
                    }
                }
        );

        appEventBus.getMDNSetEventObservable().subscribe(
                new Action1<MDNSetEvent>() {
                    @Override
                    public void call(MDNSetEvent mdnSetEvent) {
                        startAccountDetailsService();
                    }
                }
        );

        appEventBus.getForceSendRegistrationInfoSubject()
                .subscribe(new Action1<ForceSendRegistrationInfoEvent>() {
                    @Override
                    public void call(ForceSendRegistrationInfoEvent forceSendRegistrationInfoEvent) {
                        // Exact match against AccountDetails, so other registration-info targets
                        // on the same subject are ignored. getInfoToSend() must be non-null, since
                        // equals is called on it.
                        if (forceSendRegistrationInfoEvent.getInfoToSend()
                                .equals("AccountDetails")) {
                            forceStartAccountDetailsService();
                        }
                    }
                });
    }
    // endregion

    // region PrivateFunctions
    private void startAccountDetailsService() {
        logger.debug("Start AccountDetailsService");
        Intent accountDetailsServiceIntent = new Intent(mContext, AccountDetailsService.class);
        mContext.startService(accountDetailsServiceIntent);
    }

    private void forceStartAccountDetailsService() {
        logger.debug("Force Start AccountDetailsService");
        Intent accountDetailsServiceIntent = new Intent(mContext, AccountDetailsService.class);
        // Only the force path sets this extra; the plain path sends the intent with no extras.
        accountDetailsServiceIntent.putExtra("isServiceForceStart", true);
        mContext.startService(accountDetailsServiceIntent);
    }
    // endregion

}
