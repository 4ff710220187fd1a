/*
 * Gives callers one entry point for authentication. Firebase and home-zone tokens come from an
 * OAuthTokenFetcher that is only resolved through the Lazy when a token is first requested. The
 * authenticated flag is passed straight through from AuthenticationStatus.
 */
package com.renratro.solutohome.authentication;

import com.renratro.solutohome.authentication.enums.OAuthTokenZone;

import dagger.Lazy;

import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.util.async.Async;

public class AuthenticationProxy
{
    private final Lazy<OAuthTokenFetcher> oAuthTokenFetcher;
    private final AuthenticationStatus authenticationStatus;

    public AuthenticationProxy(Lazy<OAuthTokenFetcher> oAuthTokenFetcher,
                               AuthenticationStatus authenticationStatus) {
        this.oAuthTokenFetcher = oAuthTokenFetcher;
        this.authenticationStatus = authenticationStatus;
    }

    /**
     * Wraps the fetch in an Observable that runs on the io scheduler, so the caller's thread is
     * not blocked; a failure in the fetch arrives as onError rather than as the declared
     * IOException.
     */
    public Observable<String> getFirebaseToken() throws IOException {
        return Async.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return oAuthTokenFetcher.get().getFirebaseToken();
            }
        }, Schedulers.io());
    }

    /**
     * Unlike the Firebase token, this fetch runs synchronously on the calling thread.
     */
    public String getHomeToken(OAuthTokenZone zone) throws IOException {
        return oAuthTokenFetcher.get().getHomeToken(zone);
    }

    public Observable<Boolean> isApplicationAuthenticated() {
        return this.authenticationStatus.isAuthenticated();
    }
}
