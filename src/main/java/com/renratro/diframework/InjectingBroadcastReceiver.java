package com.renratro.diframework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Subclasses call super.onReceive first, so members are injected before they are used.
        injectReceiver(context);
    }

    protected abstract void injectReceiver(Context context);
}
