/*
 * Reads the default locale as a language, a region, or a combined language_region string, and
 * applies a locale string back to the application's resources configuration. getLocale() is built
 * from the two getters, and setLocale() parses the same underscore format that getLocale()
 * produces.
 */
package com.renratro.telemetrycollection.collectors.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.renratro.diframework.ForApplication;

import java.util.Locale;

public class LocaleInfoProvider {

    private final Context mContext;

    public LocaleInfoProvider(@ForApplication Context context) {
        mContext = context;
    }

    public String getLocaleLanguage() {
        Locale currenLocale = Locale.getDefault();
        return currenLocale.getLanguage();
    }

    public String getLocaleRegion() {
        Locale currenLocale = Locale.getDefault();
        return currenLocale.getCountry();
    }

    public String getLocale() {
        String locale = getLocaleLanguage();
        String localeRegion = getLocaleRegion();

        // The region is appended only when present, so language en with region US gives en_US,
        // while a default locale without a region gives just en.
        if (localeRegion != null && !localeRegion.isEmpty())
            locale += "_" + localeRegion;

        return locale;
    }

    public void setLocale(String localeString) {
        // en_US splits into two parts and becomes Locale(en, US). A one-part string such as en, or
        // any string with three or more parts, uses only its first part as the language.
        String[] locale = localeString.split("_");
        Configuration conf = new Configuration();
        if(locale.length == 2)
        {
            conf.locale = new Locale(locale[0],locale[1]);
        } else{
            conf.locale = new Locale(locale[0]);
        }
        // The fresh Configuration carries only the locale, and it is applied to the application
        // context's resources together with their current display metrics.
        Resources res = mContext.getApplicationContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        res.updateConfiguration(conf, dm);
    }
}
