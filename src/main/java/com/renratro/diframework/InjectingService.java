package com.renratro.diframework;

import android.app.Service;

public abstract class InjectingService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens in onCreate, so members are ready before onStartCommand or onBind.
        injectService();
    }

    protected abstract void injectService();
}
