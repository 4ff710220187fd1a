/*
 * Base React Native activity that calls the subclass's injectActivity before ReactActivity's
 * onCreate, so injected fields are set during creation.
 */
package com.renratro.solutohome.di;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

public abstract class InjectingReactNativeActivity extends ReactActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectActivity();
        super.onCreate(savedInstanceState);
    }

    protected abstract void injectActivity();
}
