/*
 * Base IntentService that runs the subclass's injectService hook in onCreate; the name goes to
 * IntentService's constructor.
 */
package com.renratro.diframework;

import android.app.IntentService;

public abstract class InjectingIntentService extends IntentService {

    public InjectingIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectService();
    }

    protected abstract void injectService();
}
