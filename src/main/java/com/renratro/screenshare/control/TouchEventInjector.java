package com.renratro.screenshare.control;

import android.app.enterprise.remotecontrol.RemoteInjection;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.renratro.screenshare.display.Screen;

/**
 * Injects the technician's touches through Knox remote injection, only while remote control is
 * permitted.
 */
public class TouchEventInjector {
    private final RemoteControlChecker mRemoteControlChecker;
    private final Context mContext;
    private long mDownTime;

    public TouchEventInjector(RemoteControlChecker remoteControlChecker, Context context) {
        mRemoteControlChecker = remoteControlChecker;
        mContext = context;
    }

    /**
     * @param x, y the point in pixels of the portrait screen
     * @return whether the touch was injected
     */
    public boolean inject(int action, int x, int y) {
        if (!mRemoteControlChecker.isPermitted()) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownTime = now;
        }
        Point point = Screen.fromPortrait(mContext, x, y);
        MotionEvent event = MotionEvent.obtain(mDownTime, now, action, point.x, point.y, 0);
        try {
            return RemoteInjection.getInstance().injectPointerEvent(event, false);
        } finally {
            event.recycle();
        }
    }
}
