/*
 * Detector that answers with the "default_country_code" configuration value, passing "US" as the
 * fallback to getString. Because the value is wrapped with Optional.of, this detector never
 * answers absent, which suits it to being the last resort after other detectors.
 */
package com.renratro.solutohome.util.location;

import com.renratro.configuration.ConfigurationSet;
import com.google.common.base.Optional;

public class CountryDetectorByDefaultConfiguration implements CountryDetector {

    private ConfigurationSet mConfigurationSet;

    public CountryDetectorByDefaultConfiguration(ConfigurationSet configurationSet) {
        this.mConfigurationSet = configurationSet;
    }

    @Override
    public Optional<String> getUserCountryCode() {
        String countryCode = mConfigurationSet.getString("default_country_code", "US");
        return Optional.of(countryCode);
    }
}
