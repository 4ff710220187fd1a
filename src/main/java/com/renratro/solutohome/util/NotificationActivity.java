/*
 * Activity that finishes as soon as it is created, so it shows nothing. Its injectActivity fills
 * its dependencies from the application's component, which requires the Application to be a
 * DramelinHomeApp.
 */
package com.renratro.solutohome.util;

import android.os.Bundle;

import com.renratro.diframework.InjectingActivity;
import com.renratro.solutohome.DramelinHomeApp;

public class NotificationActivity extends InjectingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void injectActivity() {
        ((DramelinHomeApp)getApplication()).getAppComponent().inject(this);
    }
}
