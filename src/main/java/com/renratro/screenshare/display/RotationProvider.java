package com.renratro.screenshare.display;

import android.content.Context;
import android.view.WindowManager;

public class RotationProvider {
    private final Context mContext;

    public RotationProvider(Context context) {
        mContext = context;
    }

    /**
     * @return the default display's rotation, one of Surface.ROTATION_0/90/180/270.
     */
    public int GetCurrentDisplayRotation() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }
}
