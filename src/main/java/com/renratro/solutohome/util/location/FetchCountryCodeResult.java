package com.renratro.solutohome.util.location;

/**
 * How a country code fetch ended: a code was found and stored, none was found, or one was
 * already stored.
 */
public enum FetchCountryCodeResult {
    Success,
    Failure,
    NotNeeded
}
