/*
 * Wraps a plain function or action as a lazy RxJava Observable. The code runs once per
 * subscription, and a thrown Exception is delivered as onError instead of escaping to the
 * subscriber.
 */
package com.renratro.solutohome.util;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func0;

public class FuncObservable
{
	private FuncObservable(){}

	/**
	 * Observable.defer postpones func0 until subscribe, so each subscriber runs it again and
	 * building the Observable runs nothing.
	 */
	public static <T> Observable<T> from(final Func0<T> func0) {
		return Observable.defer(new Func0<Observable<T>>()
		{
			@Override
			public Observable<T> call() {
				// A catch of Exception also covers RuntimeException. A Throwable that is not an
				// Exception, such as an Error, is not caught here.
				try {
					return Observable.just(func0.call());
				} catch (Exception ex) {
					return Observable.error(ex);
				}
			}
		});
	}

	/**
	 * The action's result is emitted as a null Void, and ignoreElements drops that item, so
	 * subscribers see only onCompleted or onError.
	 */
	public static Observable<Void> from(Action0 action0) {
		return from(new Func0<Void>() {
			@Override
			public Void call() { action0.call(); return null; }
		}).ignoreElements();
	}
}
