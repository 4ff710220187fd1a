/*
 * Copies the device id to the clipboard and shows a short "Copied" toast. The work is wrapped in
 * an Observable, so it happens on the Android main thread and only when a caller subscribes.
 */
package com.renratro.solutohome;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.identity.DeviceIdProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class TestingOptionsProxy {
    private final DeviceIdProvider mDeviceIdProvider;
    private final Context mContext;

    public TestingOptionsProxy(
            @ForApplication Context context,
            DeviceIdProvider deviceIdProvider) {
        mDeviceIdProvider = deviceIdProvider;
        mContext = context;
    }

    /**
     * The empty source completes at once. observeOn moves that completion onto the main thread,
     * and doOnCompleted, placed after it, runs the action there once per subscription without
     * emitting any item.
     */
    private Observable<Void> onMainThread(Action0 action) {
        return Observable.<Void>empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(action);
    }

    public Observable<Void> copyDeviceIdAndNotify() {
        // The id is read when this method is called, not at subscription. A null id returns a
        // plain empty Observable that touches neither the clipboard nor the toast.
        String deviceId = mDeviceIdProvider.get();

        if (deviceId != null) {
            final ClipData clipData = ClipData.newPlainText(null, deviceId);

            return onMainThread(new Action0() {
                @Override
                public void call() {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(clipData);

                    Toast toast = Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        }

        return Observable.empty();
    }
}
