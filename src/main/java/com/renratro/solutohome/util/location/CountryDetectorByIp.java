/*
 * Detector that asks CountryCodeApi for a response map and takes the country code from it only
 * when the response reports success. A null response gives absent silently; any other unusable
 * response is logged as a warning and also gives absent.
 */
package com.renratro.solutohome.util.location;

import com.google.common.base.Optional;

import dagger.Lazy;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CountryDetectorByIp implements CountryDetector {

    private static final Logger logger = LoggerFactory.getLogger(CountryDetectorByIp.class);

    private final Lazy<CountryCodeApi> mCountryCodeApi;

    public CountryDetectorByIp(Lazy<CountryCodeApi> countryCodeApi) {
        mCountryCodeApi = countryCodeApi;
    }

    @Override
    public Optional<String> getUserCountryCode() {
        // The Lazy obtains the CountryCodeApi on first use, so it is not created until a lookup
        // actually happens.
        Map<String, String>  response = mCountryCodeApi.get().get();

        // Example: {status=fail} lacks "success" and returns absent with a warning, while
        // {status=success, countryCode=DE} returns DE.
        if(response == null) {
            return Optional.absent();
        } else if(!response.containsKey("status")
                || !response.get("status").equals("success")
                || !response.containsKey("countryCode")) {
            logger.warn("Failed to get country code from ip-api: {}", response);
            return Optional.absent();
        } else {
            return Optional.of(response.get("countryCode"));
        }
    }
}
