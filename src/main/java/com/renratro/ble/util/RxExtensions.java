package com.renratro.ble.util;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Action0;

public class RxExtensions {

    /**
     * Runs the action right after each subscriber has subscribed to the source, so a request made
     * by the action cannot outrun the listener for its answer. The action is skipped when the
     * source already ended during subscription (e.g. a failed validation); an exception thrown by
     * the action goes to onError.
     */
    public static <T> Observable.Transformer<T, T> doAfterSubscribe(final Action0 action) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(final Observable<T> source) {
                return Observable.create(new Observable.OnSubscribe<T>() {
                    @Override
                    public void call(Subscriber<? super T> subscriber) {
                        final boolean[] terminated = {false};
                        source.doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                terminated[0] = true;
                            }
                        }).unsafeSubscribe(subscriber);

                        if (!terminated[0] && !subscriber.isUnsubscribed()) {
                            try {
                                action.call();
                            } catch (Throwable throwable) {
                                Exceptions.throwIfFatal(throwable);
                                subscriber.onError(throwable);
                            }
                        }
                    }
                });
            }
        };
    }
}
