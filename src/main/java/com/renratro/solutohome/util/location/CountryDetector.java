package com.renratro.solutohome.util.location;

import com.google.common.base.Optional;

/**
 * One way of finding the user's country; absent when this way cannot tell.
 */
public interface CountryDetector {
    Optional<String> getUserCountryCode();
}
