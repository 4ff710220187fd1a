package com.renratro.solutohome.registration;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.solutohome.DramelinHomeApp;

import javax.inject.Inject;

/**
 * Retries the registration steps that have not yet succeeded whenever connectivity changes. The
 * decider disables this receiver once nothing is left to retry.
 */
public class ConnectivityChangeReceiverForRegistrationRetry extends InjectingBroadcastReceiver {

    @Inject
    ConnectivityChangeReceiverForRegistrationDecider connectivityChangeReceiverForRegistrationDecider;

    @Override
    protected void injectReceiver(Context context) {
        ((DramelinHomeApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        connectivityChangeReceiverForRegistrationDecider.RetryRegistrationIfNeeded(context);
    }
}
