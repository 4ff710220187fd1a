/*
 * Static entry point that wraps OnSubscribeService in Observable.create; U is inferred at the call
 * site.
 */
package com.renratro.solutohome.car;

import android.content.Context;

import rx.Observable;

public class ServiceObservable {
    public static <T, U> Observable<U> bindService(Context context, Class<T> serviceClass) {
        return Observable.create(new OnSubscribeService<T, U>(context, serviceClass));
    }
}
