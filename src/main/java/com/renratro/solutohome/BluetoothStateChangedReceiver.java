package com.renratro.solutohome;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.BluetoothStateChanged;

import javax.inject.Inject;

public class BluetoothStateChangedReceiver extends InjectingBroadcastReceiver {

    @Inject
    PublishSubjectAppEventBus publishSubjectAppEventBus;

    @Override
    protected void injectReceiver(Context context) {
        ((DramelinHomeApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        publishSubjectAppEventBus.getBluetoothStateChangedSubject().onNext(new BluetoothStateChanged(state));
    }
}
