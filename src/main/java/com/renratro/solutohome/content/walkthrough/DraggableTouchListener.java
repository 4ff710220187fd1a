/*
 * Lets the user drag a view that has been added to a window, and reports drags that finish far
 * enough away. On touch down it records the window's layout position and the raw finger position.
 * On each move it shifts the shared LayoutParams by the finger's offset, clips the result to the
 * screen and reapplies it through the WindowManager. On touch up it publishes the event when the
 * finger moved right by more than 50 or down by more than 100. Subscribers get these events from
 * getFinishDragObservable().
 */
package com.renratro.solutohome.content.walkthrough;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class DraggableTouchListener implements View.OnTouchListener {
    private final Logger mLogger = LoggerFactory.getLogger(DraggableTouchListener.class);

    private final WindowManager mWindowManager;
    /**
     * Only receives ACTION_UP events that passed the distance check in onTouch.
     */
    private final PublishSubject<MotionEvent> mDragEvent;
    private final int mScreenWidth;
    private final int mScreenHeight;
    private Observable<MotionEvent> mDrags;

    /**
     * This object is changed in place and passed back to updateViewLayout, so the caller's own
     * LayoutParams object moves too.
     */
    private WindowManager.LayoutParams mLayout;
    /**
     * Set on ACTION_DOWN and read by MOVE and UP. A MOVE without an earlier DOWN works from zeros
     * or from the previous gesture's values.
     */
    private int initialX;
    private int initialY;
    private float initialTouchX;
    private float initialTouchY;

    /**
     * Every call wraps the same subject. Because it is a PublishSubject, a subscriber only sees
     * drags that finish after it subscribed.
     */
    public Observable getFinishDragObservable() {
        return  mDrags.filter(new Func1<MotionEvent, Boolean>() {
            @Override
            public Boolean call(MotionEvent motionEvent) {
                return motionEvent.getActionMasked() == MotionEvent.ACTION_UP;
            }
        });
    }

    public DraggableTouchListener(WindowManager windowManager, WindowManager.LayoutParams layout, int screenWidth, int screenHeight) {
        mWindowManager = windowManager;
        mLayout = layout;
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
        mDragEvent = PublishSubject.create();
        mDrags = mDragEvent.asObservable();

    }

    /**
     * The size of the default display, in pixels, becomes the clipping bounds for every move.
     */
    public static DraggableTouchListener create(Context context, WindowManager.LayoutParams layout) {
        WindowManager windowManager = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return new DraggableTouchListener(windowManager, layout, size.x, size.y);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = mLayout.x;
                initialY = mLayout.y;
                initialTouchX = motionEvent.getRawX();
                initialTouchY = motionEvent.getRawY();
                mLogger.debug("drag: action down, initial x: " + initialX + ", initial y: " + initialY + ", initialTouchX: " + initialTouchX + ", initialTouchY: " + initialTouchY);
                break;

            case MotionEvent.ACTION_MOVE: {
                // Example: the window is at x=100 and the finger went down at rawX=300 and is now
                // at 350, so newXCoord=150. With width 200 on a 1080-wide screen it is clipped to
                // [0, 880] and stays 150.
                int newXCoord = initialX + (int) (motionEvent.getRawX() - initialTouchX);
                mLayout.x = clipToBoundaries(0, newXCoord, mLayout.width, mScreenWidth);

                int newYCoord = initialY + (int) (motionEvent.getRawY() - initialTouchY);
                mLayout.y = clipToBoundaries(0, newYCoord, mLayout.height, mScreenHeight);
                mLogger.debug("drag: action move, Before clipping: " + newXCoord + ", " + newYCoord
                        + " .Drag to: " + motionEvent.getRawX() + ", " + motionEvent.getRawY()
                        + " Moving to: " + mLayout.x + ", " + mLayout.y);
                // Without this call the new x and y would only be stored and the window would not
                // move.
                mWindowManager.updateViewLayout(view, mLayout);
                break;
            }
            case MotionEvent.ACTION_UP:
                mLogger.debug("drag: action up, initial x: " + initialX + ", initial y: " + initialY + ", initialTouchX: " + initialTouchX + ", initialTouchY: " + initialTouchY);
                // Only report a finished drag when the touch moved far enough
                if(motionEvent.getRawX() - initialTouchX > 50
                        || motionEvent.getRawY() - initialTouchY > 100) {
                    // The deltas are signed, so dragging left or up never emits, however far the
                    // finger goes.
                    mDragEvent.onNext(motionEvent);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still handles it itself, for
        // example for taps.
        return false;
    }

    /**
     * Example: -20 becomes 0; 950 with size 200 and max 1080 becomes min(950, 880) = 880. If
     * objectSize exceeds maxAllowedValue the upper bound is negative, and the outer max still
     * returns minValue.
     */
    private int clipToBoundaries(int minValue, int testedValue, int objectSize, int maxAllowedValue) {
        return Math.max(minValue, Math.min(testedValue, maxAllowedValue - objectSize));
    }
}
