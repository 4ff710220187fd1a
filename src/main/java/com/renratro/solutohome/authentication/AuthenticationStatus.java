/*
 * Holds the app's authenticated flag as a BehaviorSubject seeded from the stored registration
 * state, so each subscriber first gets the current value and later sees true once
 * authenticationCompleted runs.
 */
package com.renratro.solutohome.authentication;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class AuthenticationStatus
{
    private Subject<Boolean, Boolean> isAuthenticatedSubject;

    public AuthenticationStatus(AppStorageRegistrationStore appStorageRegistrationStore) {
        Boolean isAuthenticated = appStorageRegistrationStore.getIsRegistered();
        isAuthenticatedSubject = BehaviorSubject.create(isAuthenticated);
    }

    public Observable<Boolean> isAuthenticated() {
        return isAuthenticatedSubject;
    }

    void authenticationCompleted()
    {
        isAuthenticatedSubject.onNext(true);
    }

}
