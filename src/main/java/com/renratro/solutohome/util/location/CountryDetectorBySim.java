/*
 * Detector that reads the country ISO code TelephonyManager reports for the SIM, turning a null or
 * empty value into absent.
 */
package com.renratro.solutohome.util.location;

import android.telephony.TelephonyManager;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

public class CountryDetectorBySim implements CountryDetector {


    private final TelephonyManager mTelephonyManager;

    public CountryDetectorBySim(TelephonyManager telephonyManager) {
        this.mTelephonyManager = telephonyManager;
    }

    @Override
    public Optional<String> getUserCountryCode() {
        String simCountryCode = mTelephonyManager.getSimCountryIso();

        // An empty string counts as no answer, so a composite detector moves on to its next
        // source.
        return Strings.isNullOrEmpty(simCountryCode) ? Optional.<String>absent() : Optional.of(simCountryCode);
    }
}
