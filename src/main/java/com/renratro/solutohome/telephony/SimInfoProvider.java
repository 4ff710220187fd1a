/*
 * Decides whether the device counts as SIM-capable: true only when the isTablet resource flag is
 * false and the package manager reports the telephony feature.
 */
package com.renratro.solutohome.telephony;

import android.content.Context;
import android.content.pm.PackageManager;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimInfoProvider {

    private static final Logger logger = LoggerFactory.getLogger(SimInfoProvider.class);
    private final Context mContext;

    public SimInfoProvider(@ForApplication Context context) {
        mContext = context;
    }

    public boolean hasSimHardwareSupport() {
        boolean hasSimSupport = false;
        try {
            // Short-circuits, so on a tablet the feature lookup never runs; any exception,
            // including one from the resource lookup, is logged and leaves the false default.
            hasSimSupport = !isTablet() && hasTelephonyFeature();
        } catch (Exception e) {
            logger.error("Failed to check on sim hardware support", e);
        }

        return hasSimSupport;
    }

    private boolean hasTelephonyFeature() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    private Boolean isTablet() {
        return mContext.getResources().getBoolean(R.bool.isTablet);
    }
}
