package com.renratro.screenshare.control;

import android.app.enterprise.remotecontrol.RemoteInjection;
import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * Injects key presses (down, then up) through Knox remote injection, only while remote control is
 * permitted.
 */
public class KeyEventInjector {
    private final RemoteControlChecker mRemoteControlChecker;

    public KeyEventInjector(RemoteControlChecker remoteControlChecker) {
        mRemoteControlChecker = remoteControlChecker;
    }

    /**
     * @return whether both key events were injected
     */
    public boolean inject(int keyCode) {
        if (!mRemoteControlChecker.isPermitted()) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        RemoteInjection injection = RemoteInjection.getInstance();
        return injection.injectKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0), false)
                && injection.injectKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0), false);
    }
}
