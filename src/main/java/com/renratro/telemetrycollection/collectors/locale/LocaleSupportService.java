/*
 * Chooses the locale the agent should run in by matching the device locale against a configured
 * comma-separated list of supported languages, then applies that choice through
 * LocaleInfoProvider. getAgentLocale() both computes and applies the locale, while
 * calculateAgentLocale() only computes it.
 */
package com.renratro.telemetrycollection.collectors.locale;

import com.renratro.configuration.ConfigurationSet;

import java.util.Arrays;

public class LocaleSupportService {

    private final ConfigurationSet mConfigurationSet;
    private final LocaleInfoProvider mLocaleInfoProvider;

    public LocaleSupportService(
            ConfigurationSet configurationSet,
            LocaleInfoProvider localeInfoProvider) {

        mConfigurationSet = configurationSet;
        mLocaleInfoProvider = localeInfoProvider;
    }


    public String getAgentLocale() {
        String locale = calculateAgentLocale();
        // Each call re-applies the chosen locale to the app resources, so the call has a side
        // effect even when the result has not changed.
        mLocaleInfoProvider.setLocale(locale);
        return locale;
    }

    private String calculateAgentLocale() {
        String deviceLocaleLanguage = mLocaleInfoProvider.getLocaleLanguage();
        String deviceLocale = mLocaleInfoProvider.getLocale();

        String supportedLangs = mConfigurationSet.getString("partner_supported_languages", "");
        String defaultLocale = mConfigurationSet.getString("default_language", "en_US");

        // The literal value default maps to en_US, the same fallback used when the key is absent.
        if (defaultLocale.equals("default"))
            defaultLocale = "en_US";

        String locale = deviceLocale;
        // Matching is exact and entries are not trimmed. With the list en,fr_FR, device en_GB
        // falls back to the language en, and device fr_CA matches neither entry and gets the
        // default. An empty list matches no non-empty locale.
        if (!Arrays.asList(supportedLangs.split(",")).contains(deviceLocale)) {
            if (Arrays.asList(supportedLangs.split(",")).contains(deviceLocaleLanguage))
                locale = deviceLocaleLanguage;
            else
                locale = defaultLocale;
        }

        return locale;
    }
}
