package com.renratro.solutohome;

import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.PowerConnectedEvent;

import javax.inject.Inject;

public class PowerConnectedReceiver extends InjectingBroadcastReceiver {

    @Inject
    PublishSubjectAppEventBus publishSubjectAppEventBus;

    @Override
    protected void injectReceiver(Context context) {
        ((DramelinHomeApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        publishSubjectAppEventBus.getPowerConnectedEventObservable().onNext(new PowerConnectedEvent());
    }
}
