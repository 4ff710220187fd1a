/*
 * Base Fragment that runs the subclass's injectFragment hook inside onCreate, right after the
 * platform's onCreate.
 */
package com.renratro.diframework;

import android.app.Fragment;
import android.os.Bundle;

public abstract class InjectingFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectFragment();
    }

    protected abstract void injectFragment();

}
