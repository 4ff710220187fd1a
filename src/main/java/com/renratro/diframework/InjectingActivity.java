/*
 * Base Activity that runs the subclass's injectActivity hook inside onCreate, right after the
 * platform's onCreate.
 */
package com.renratro.diframework;

import android.app.Activity;
import android.os.Bundle;

public abstract class InjectingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectActivity();
    }

    protected abstract void injectActivity();
}
