/*
 * Forwards goToPreviewsPage calls as null emissions on a subject made by
 * createBackButtonObservable; calls made before that subject exists are dropped.
 */
package com.renratro.solutohome.navigation;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class DefaultHybridNavigationProxy implements HybridNavigationProxy {

    private Subject<Object, Object> mBackButtonObservable;

    public Observable<Object> createBackButtonObservable() {

        // Each call replaces the subject, detaching earlier subscribers.
        mBackButtonObservable = BehaviorSubject.create();
        return mBackButtonObservable;
    }

    @Override
    public void goToPreviewsPage() {
        // trigger our own 'back button pressed' event
        if (mBackButtonObservable != null) {
            mBackButtonObservable.onNext(null);
        }
    }
}
