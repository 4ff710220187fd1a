package com.renratro.screenshare;

import rx.functions.Action1;

/**
 * Rx actions shared by the session subscriptions.
 */
public final class Actions {

    private static final Action1<Object> NOOP = new Action1<Object>() {
        @Override
        public void call(Object ignored) {
        }
    };

    private Actions() {
    }

    /**
     * An action that ignores its argument, for values or errors a subscriber does not handle.
     */
    @SuppressWarnings("unchecked")
    public static <T> Action1<T> noop() {
        return (Action1<T>) NOOP;
    }
}
