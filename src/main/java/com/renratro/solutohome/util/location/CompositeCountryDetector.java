/*
 * Combines several CountryDetector instances into one that asks them in array order and returns
 * the first present country code. Each detector is wrapped with GetterUtils.toSafe, so an
 * exception is logged as a warning against that detector's class and counts as absent, which lets
 * the next detector run. The combined getter is built once in the constructor and reused on every
 * call.
 */
package com.renratro.solutohome.util.location;

import com.renratro.solutohome.util.func.GetterUtils;
import com.google.common.base.Optional;

import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.functions.Func0;

public class CompositeCountryDetector implements CountryDetector {


    private final Func0<Optional<String>> countryDetectionFunc;

    public CompositeCountryDetector(CountryDetector[] countryDetectors) {

        // Rejecting null or empty input here means the or-fold always has at least one getter; if
        // every detector answers absent, the result is absent.
        if( countryDetectors  == null || countryDetectors.length == 0 ) {
            throw new RuntimeException("null or 0 length CountryDetector array is not allowed");
        }

        countryDetectionFunc = GetterUtils.or(countryDetectorsToFunctions(countryDetectors));
    }

    @Override
    public Optional<String> getUserCountryCode() {
        return countryDetectionFunc.call();
    }

    private Func0<Optional<String>>[] countryDetectorsToFunctions( CountryDetector[] countryDetectors ) {

        Func0<Optional<String>>[] countryDetectionFuncs = new Func0[countryDetectors.length];

        for( int i = 0; i < countryDetectors.length; i++ ) {
            countryDetectionFuncs[i] = toFunc( countryDetectors[i] );
        }
        return countryDetectionFuncs;
    }

    private static Func0<Optional<String>> toFunc( final CountryDetector countryDetector ) {

        return GetterUtils.toSafe( new Func0<Optional<String>>() {
            @Override
            public Optional<String> call() {
                return countryDetector.getUserCountryCode();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call( Throwable throwable ) {
                LoggerFactory.getLogger( countryDetector.getClass() ).warn("failed getting country", throwable);
            }
        });
    }
}
