/*
 * Shows a long toast with the given message on the Android main thread, deferred until the
 * returned Observable is subscribed.
 */
package com.renratro.solutohome;

import android.content.Context;
import android.widget.Toast;

import com.renratro.diframework.ForApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class ToastProxy {
    private final Context mContext;

    public ToastProxy(@ForApplication Context context) {
        mContext = context;
    }

    /**
     * The Observable emits nothing and then completes. Each subscription shows the toast again,
     * and a result that is never subscribed shows nothing.
     */
    public Observable<Void> toastMessage(final String message) {
        return Observable.<Void>empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
                        toast.show();
                    }
                });
    }
}
