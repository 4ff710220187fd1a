package com.renratro.solutohome;

import com.renratro.solutohome.timeline.MainActivity;

/**
 * Holds the current MainActivity for code that needs an Activity (permission requests, dialogs,
 * moving the task back). MainActivity sets itself in onCreate.
 */
public class MainActivityProvider {

    private volatile MainActivity mMainActivity;

    public void set(MainActivity mainActivity) {
        mMainActivity = mainActivity;
    }

    public MainActivity get() {
        return mMainActivity;
    }
}
