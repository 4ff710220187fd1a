/*
 * Keeps the user's country code in AppStorage under the key "countryCode". getUserCountryCode
 * reads it synchronously; when nothing is stored, it falls back to the default detector and then
 * to "US", without saving either. fetchAndSaveCountryCodeIfNeeded fills the store from the main
 * detector on the AsyncRunner, retrying failures, and reports the outcome through a callback.
 * hasCountryCode decides whether that work is needed.
 */
package com.renratro.solutohome.util.location;

import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.AsyncRunner;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action2;

public class CountryCodeService {

    private static final Logger logger = LoggerFactory.getLogger(CountryCodeService.class);

    /**
     * Retry counter shared by fetchAndSaveCountryCode calls; it is reset at the start of each
     * fetch and only touched while holding the service's lock.
     */
    private int fetchRetryCount = 0;

    private final AppStorage mAppStorage;
    private final CountryDetector mMainCountryDetector;
    private final CountryDetector mDefaultCountryDetector;
    private final AsyncRunner mAsyncRunner;



    public CountryCodeService(AppStorage appStorage, CountryDetector mainCountryDetector, CountryDetector defaultCountryDetector, AsyncRunner asyncRunner) {
        mAppStorage = appStorage;
        mMainCountryDetector = mainCountryDetector;
        mDefaultCountryDetector = defaultCountryDetector;
        mAsyncRunner = asyncRunner;
    }

    public String getUserCountryCode() {

        String countryCode = mAppStorage.get("countryCode", null);

        if (Strings.isNullOrEmpty(countryCode)) {
            Optional<String> optionalCountryCode = mDefaultCountryDetector.getUserCountryCode();
            // Neither the detector's answer nor "US" is written to storage, so this path repeats
            // on every call until a fetch succeeds.
            countryCode = optionalCountryCode.isPresent() ? optionalCountryCode.get() : "US";
        }

        return countryCode;
    }

    public void fetchAndSaveCountryCodeIfNeeded( final Action2<FetchCountryCodeResult,Optional<String>> callback ) {

        if (!hasCountryCode()) {
            mAsyncRunner.runTask(new Runnable() {
                @Override
                public void run() {
                    // The lock keeps two queued fetches from resetting or advancing the same retry
                    // counter at the same time.
                    synchronized (CountryCodeService.this) {
                        fetchRetryCount = 0;
                        fetchAndSaveCountryCode(callback);
                    }
                }
            });
        } else {
            // Here the callback runs directly on the caller's thread, whereas the fetch path calls
            // it from inside the task given to the AsyncRunner.
            callback.call(FetchCountryCodeResult.NotNeeded, Optional.<String>absent() );
        }
    }

    private void fetchAndSaveCountryCode( final Action2<FetchCountryCodeResult,Optional<String>> callback ) {

        try {
            Optional<String> countryCode = mMainCountryDetector.getUserCountryCode();
            if( countryCode.isPresent() ) {
                mAppStorage.put("countryCode", countryCode.get());
                callback.call( FetchCountryCodeResult.Success, countryCode );
                return;
            }
        } catch( Exception e ) {
            logger.error("Error fetching country code",e);
        }

        // Up to three attempts in a row with no delay: counter values 0 and 1 lead to retries, and
        // at 2 the callback gets Failure. An absent answer and a caught exception both count as a
        // failed attempt.
        if( fetchRetryCount < 2 ) {
            fetchRetryCount++;
            fetchAndSaveCountryCode( callback );
        }
        else {
            callback.call(FetchCountryCodeResult.Failure, Optional.<String>absent() );
        }
    }

    private boolean hasCountryCode() {

        return !Strings.isNullOrEmpty(mAppStorage.get("countryCode", null));
    }
}
