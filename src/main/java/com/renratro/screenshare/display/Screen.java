package com.renratro.screenshare.display;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class Screen {
    private Screen() {
    }

    /**
     * @return the full size of the default display in pixels, in its current orientation.
     */
    public static Point getResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point resolution = new Point();
        windowManager.getDefaultDisplay().getRealSize(resolution);
        return resolution;
    }

    /**
     * Frames are always sent in portrait (landscape frames are turned a quarter clockwise), so the
     * technician's points are in pixels of the portrait screen. This turns such a point back onto
     * the screen as it is shown now.
     */
    public static Point fromPortrait(Context context, int x, int y) {
        Point resolution = getResolution(context);
        if (resolution.x > resolution.y) {
            return new Point(y, resolution.y - x);
        }
        return new Point(x, y);
    }
}
