/*
 * Base class for one kind of permission that the user can grant. onPermission records a
 * "Requested" event and returns true at once if isPermitted holds. Otherwise it runs the
 * subclass's requestPermission and takes only the first value. Each outcome is recorded under a
 * "Result" event as Accepted, Declined, Timeout or Error. Every error is turned into false, so
 * subscribers never receive an error.
 */
package com.renratro.permissions;

import android.content.Context;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;

import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

public abstract class Permission {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    protected final Context mContext;
    protected final AnalyticsDispatcher mAnalyticsDispatcher;

    protected Permission(Context context, AnalyticsDispatcher analyticsDispatcher, String analyticsScope){
        mContext = context;
        // Events are scoped first under "Permission" and then under the subclass's scope, for
        // example "Admin" or "Knox".
        mAnalyticsDispatcher = AnalyticsBuilder
                .from(analyticsDispatcher)
                .createScoped("Permission")
                .createScoped(analyticsScope)
                .build();
    }

    public Observable<Boolean> onPermission() {
        // Deferring means the Requested event and the isPermitted check happen at each
        // subscription, not when onPermission is called.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                getAnalyticsBuilder().dispatch("Requested");

                // requestPermission().first() errors when the source completes empty, so an empty
                // request is recorded as "Error" and yields false.
                return isPermitted()
                        ? trackPreviouslyAccepted()
                        : requestPermission().first()
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Exact class comparison: a subclass of TimeoutException is
                                // recorded as "Error", not "Timeout".
                                if (throwable.getClass().equals(TimeoutException.class)) {
                                    getAnalyticsBuilder().withExtra("Result", "Timeout").dispatch("Result");
                                }
                                else {
                                    getAnalyticsBuilder()
                                            .withExtra("Result", "Error")
                                            .withExtra("Error", throwable.getMessage())
                                            .dispatch("Result");

                                    logger.error("Unexpected error while waiting for user to approve permission", throwable);
                                }
                            }
                        })
                        .doOnNext(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean result) {
                                getAnalyticsBuilder()
                                        .withExtra("Result", result ? "Accepted" : "Declined")
                                        .dispatch("Result");
                            }
                        })
                        .onErrorResumeNext(Observable.just(false))
                        .defaultIfEmpty(false);
            }
        });
    }

    /**
     * A fresh builder on each call keeps extras from one event out of the next.
     */
    protected AnalyticsBuilder getAnalyticsBuilder() {
        return AnalyticsBuilder.from(mAnalyticsDispatcher);
    }

    public abstract boolean isPermitted();

    protected abstract Observable<Boolean> requestPermission();

    public abstract boolean shouldEndSession();

    /**
     * Records acceptance with PreviouslyAccepted=true and emits true without showing any request.
     */
    private Observable<Boolean> trackPreviouslyAccepted() {
        getAnalyticsBuilder()
                .withExtra("Result", "Accepted")
                .withExtra("PreviouslyAccepted", true)
                .dispatch("Result");

        return Observable.just(true);
    }


}
