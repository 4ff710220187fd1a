/*
 * Reads the SIM's ISO country code from the platform telephony service and returns it upper-cased,
 * or an empty string when it cannot be read.
 */
package com.renratro.solutohome.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.renratro.diframework.ForApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsoCountryCodeRetriever {

    private static final Logger logger = LoggerFactory.getLogger(IsoCountryCodeRetriever.class);

    private final Context mAppContext;

    public IsoCountryCodeRetriever(@ForApplication Context appContext) {
        super();
        mAppContext = appContext;
    }

    /**
     * Never throws: a missing service, a null from getSimCountryIso or any other exception is
     * logged and leaves the empty default, so callers must treat "" as unknown.
     */
    public String Retrieve() {
        String iso = "";

        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null)
                iso = tm.getSimCountryIso().toUpperCase();
        } catch (Exception e) {
            logger.error("Failed to retreive iso country code from TelephonyManager", e);
        }

        return iso;
    }
}
