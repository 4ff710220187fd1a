/*
 * Combinators for zero-argument getters that return Optional, where absent means no value. toSafe
 * turns a throwing getter into one that reports the error to a handler and answers absent. or
 * chains getters so that later ones run only while earlier ones answer absent. cache and
 * persistInLocalStorage build on toSafe to keep a present result, in memory or in AppStorage.
 * Absent results are never stored, so the wrapped getter is tried again on the next call.
 */
package com.renratro.solutohome.util.func;

import com.renratro.solutohome.storage.AppStorage;
import com.google.common.base.Optional;
import com.googlecode.ralnotor.Callable2;
import com.googlecode.ralnotor.Sequences;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

public class GetterUtils {


    /**
     * Default handler that discards errors, so getters wrapped with it fail silently to absent.
     */
    private static Action1<Throwable> EMPTY_HANDLER = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
        }
    };

    /**
     * Catches any Throwable, Errors included, hands it to the handler and answers absent; an
     * exception thrown by the handler itself still escapes call().
     */
    public static <T> Func0<Optional<T>> toSafe(final Func0<Optional<T>> getter, final Action1<Throwable> handler) {
        return new Func0<Optional<T>>() {
            @Override
            public Optional<T> call() {
                Optional<T> result;
                try {
                    result = getter.call();
                } catch (Throwable e) {
                    handler.call(e);
                    result = Optional.absent();
                }

                return result;
            }
        };
    }

    /**
     * Lazy fallback: second is called only when first answers absent, and its answer is returned
     * as is, whether present or absent.
     */
    public static <T> Func0<Optional<T>> or(final Func0<Optional<T>> first, final Func0<Optional<T>> second) {
        return new Func0<Optional<T>>() {
            @Override
            public Optional<T> call() {
                Optional<T> valueOrAbsent = first.call();
                if (!valueOrAbsent.isPresent()) {
                    valueOrAbsent = second.call();
                }
                return valueOrAbsent;
            }
        };
    }

    public static <T> Func0<Optional<T>> or(Func0<Optional<T>>... getters) {
        // Folds from the left, so or(a, b, c) becomes or(or(a, b), c): a runs first, b only if a
        // is absent, and c only if both are absent.
        return Sequences.sequence(getters).reduce(new Callable2<Func0<Optional<T>>, Func0<Optional<T>>, Func0<Optional<T>>>() {
            @Override
            public Func0<Optional<T>> call(Func0<Optional<T>> first, Func0<Optional<T>> second) throws Exception {
                return or(first, second);
            }
        });
    }

    public static <T> Func0<Optional<T>> cache(final Func0<Optional<T>> func) {
        // Observable.empty() emits no items, so this cache is never refreshed: once a present
        // value is held, it is returned from then on.
        return cache(func, Observable.<Void>empty());
    }

    public static <T> Func0<Optional<T>> cache(final Func0<Optional<T>> func, final Action1<Throwable> handler) {
        return cache(func, Observable.<Void>empty(), handler);
    }

    public static <T> Func0<Optional<T>> cache(final Func0<Optional<T>> func, Observable invalidate) {
        return cache(func, invalidate, EMPTY_HANDLER);
    }

    public static <T> Func0<Optional<T>> cache(final Func0<Optional<T>> func, Observable invalidate, final Action1<Throwable> handler) {
        // One-element array so the anonymous classes below can replace the cached value while
        // capturing a final variable; it starts absent.
        final Optional<T>[] ref = (Optional<T>[]) new Optional[]{Optional.<T>absent()};

        final Func0<Optional<T>> safeFn = toSafe(func, handler);

        // every emission refreshes the cached value, keeping the old one if the refresh yields nothing
        invalidate.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Optional<T> value = safeFn.call();
                if (value.isPresent()) {
                    ref[0] = value;
                }
            }
        });

        return new Func0<Optional<T>>() {
            @Override
            public Optional<T> call() {
                // Only a present value is kept; while the getter answers absent or throws, every
                // call invokes it again.
                if (!ref[0].isPresent()) {
                    ref[0] = safeFn.call();
                }
                return ref[0];
            }
        };
    }

    public static Func0<Optional<String>> persistInLocalStorage(final String storageKey, final AppStorage appStorage, final Func0<Optional<String>> func, Func0<Optional<String>> unpersistedFallback) {
        final Func0<Optional<String>> safeFn = toSafe(func, EMPTY_HANDLER);
        final Func0<Optional<String>> safeUnpersistedFallback = toSafe(unpersistedFallback, EMPTY_HANDLER);

        return new Func0<Optional<String>>() {
            @Override
            public Optional<String> call() {
                // A stored value always wins, so after one successful computation func is not
                // called again for this key.
                String persistedUrl = appStorage.get(storageKey, null);
                if (persistedUrl != null) {
                    return Optional.of(persistedUrl);
                }

                Optional<String> pointsUrl = safeFn.call();
                if (pointsUrl.isPresent()) {
                    appStorage.put(storageKey, pointsUrl.get());
                    return pointsUrl;
                } else {
                    // The fallback's result is not stored, so the next call tries func again.
                    return safeUnpersistedFallback.call();
                }
            }
        };
    }
}
