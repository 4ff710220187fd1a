package com.renratro.screenshare.drawonscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.renratro.screenshare.display.Screen;
import com.renratro.screenshare.messages.DrawSettingsMessage;
import com.renratro.screenshare.messages.DrawTouchMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Draws the technician's strokes on a see-through overlay above every app. Messages arrive on the
 * connection's thread; the overlay is changed on the main thread.
 */
public class DrawHandler {
    private static final Logger logger = LoggerFactory.getLogger(DrawHandler.class);

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mPen = newPen(Color.RED, 8);
    private DrawView mDrawView;

    public DrawHandler(Context context) {
        mContext = context;
    }

    /**
     * Shows the overlay (once). Needs the draw-over-other-apps permission.
     *
     * @return whether the overlay is shown
     */
    public boolean start() {
        FutureTask<Boolean> show = new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (mDrawView != null) {
                    return true;
                }
                DrawView drawView = new DrawView(mContext);
                try {
                    getWindowManager().addView(drawView, overlayParams());
                } catch (RuntimeException e) {
                    logger.warn("ScreenShare: cannot show the drawing overlay", e);
                    return false;
                }
                mDrawView = drawView;
                return true;
            }
        });
        runOnMain(show);
        try {
            return show.get();
        } catch (Exception e) {
            logger.warn("ScreenShare: interrupted while showing the drawing overlay", e);
            return false;
        }
    }

    /**
     * Removes the overlay and its strokes.
     */
    public void stop() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mDrawView != null) {
                    getWindowManager().removeView(mDrawView);
                    mDrawView = null;
                }
            }
        });
    }

    public void changeSettings(final DrawSettingsMessage settings) {
        if (settings == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mPen.setColor(settings.color);
                mPen.setStrokeWidth(settings.width);
            }
        });
    }

    /**
     * A down action starts a new stroke with the current pen; the others extend the last stroke.
     * Ignored while the overlay is not shown.
     */
    public void touchEvent(final DrawTouchMessage touch) {
        if (touch == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mDrawView != null) {
                    mDrawView.addPoint(touch.action, touch.x, touch.y, mPen);
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private WindowManager getWindowManager() {
        return (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    @SuppressWarnings("deprecation")
    private static WindowManager.LayoutParams overlayParams() {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
    }

    private static Paint newPen(int color, int width) {
        Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeJoin(Paint.Join.ROUND);
        pen.setStrokeCap(Paint.Cap.ROUND);
        pen.setColor(color);
        pen.setStrokeWidth(width);
        return pen;
    }

    private static class DrawView extends View {
        private final List<Path> mStrokes = new ArrayList<>();
        private final List<Paint> mPens = new ArrayList<>();

        DrawView(Context context) {
            super(context);
        }

        void addPoint(int action, int x, int y, Paint pen) {
            Point point = Screen.fromPortrait(getContext(), x, y);
            if (action == MotionEvent.ACTION_DOWN || mStrokes.isEmpty()) {
                Path stroke = new Path();
                stroke.moveTo(point.x, point.y);
                mStrokes.add(stroke);
                mPens.add(new Paint(pen));
            } else {
                mStrokes.get(mStrokes.size() - 1).lineTo(point.x, point.y);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < mStrokes.size(); i++) {
                canvas.drawPath(mStrokes.get(i), mPens.get(i));
            }
        }
    }
}
