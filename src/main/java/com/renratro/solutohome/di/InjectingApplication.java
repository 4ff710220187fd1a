package com.renratro.solutohome.di;

import android.app.Application;

import com.renratro.solutohome.di.component.AppComponent;

/**
 * Base application that owns the DI component. The component is built before the subclass's
 * onCreate logic runs.
 */
public abstract class InjectingApplication extends Application {

    protected AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        initAppComponent();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    protected abstract void initAppComponent();
}
