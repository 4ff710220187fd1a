package com.renratro.solutohome.splashScreen;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * A full-screen dialog with the app icon, shown over the activity while the JS side loads; the JS
 * side hides it through SplashScreenModule.
 */
public class SplashScreen {
    private static Dialog splashDialog;
    private static WeakReference<Activity> shownOn = new WeakReference<>(null);

    private SplashScreen() {
    }

    public static void show(final Activity activity) {
        shownOn = new WeakReference<>(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || isShowing()) {
                    return;
                }
                ImageView icon = new ImageView(activity);
                icon.setImageResource(activity.getApplicationInfo().icon);
                icon.setScaleType(ImageView.ScaleType.CENTER);
                splashDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                splashDialog.setContentView(icon);
                splashDialog.setCancelable(false);
                splashDialog.show();
            }
        });
    }

    /**
     * Hides the splash screen; with no activity given, the one it was shown on is used.
     */
    public static void hide(Activity activity) {
        final Activity host = activity != null ? activity : shownOn.get();
        if (host == null) {
            return;
        }
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (splashDialog != null) {
                    if (splashDialog.isShowing() && !host.isFinishing()) {
                        splashDialog.dismiss();
                    }
                    splashDialog = null;
                }
            }
        });
    }

    private static boolean isShowing() {
        return splashDialog != null && splashDialog.isShowing();
    }
}
