package com.renratro.solutohome.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Reusable Rx transformers.
 */
public class RxExtensions {

    private RxExtensions() {
    }

    /**
     * Subscribes to the source again each time it completes, after the given interval, so a
     * one-shot source yields a value every interval. An error ends the repetition.
     */
    public static <T> Observable.Transformer<T, T> repeatEvery(final int interval, final TimeUnit timeUnit) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> completions) {
                        return completions.delay(interval, timeUnit);
                    }
                });
            }
        };
    }

    /**
     * Keeps only the timing of the source's items: each item becomes a null Void.
     */
    public static <T> Observable.Transformer<T, Void> toVoid() {
        return new Observable.Transformer<T, Void>() {
            @Override
            public Observable<Void> call(Observable<T> source) {
                return source.map(new Func1<T, Void>() {
                    @Override
                    public Void call(T item) {
                        return null;
                    }
                });
            }
        };
    }
}
