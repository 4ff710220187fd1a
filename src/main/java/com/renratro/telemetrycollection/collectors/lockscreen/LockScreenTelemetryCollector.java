/*
 * Produces one lock-screen telemetry record, keyed under the LockScreen type, whose single filled
 * field says whether the keyguard is secured. collect() delegates to deviceHasPasscode(), which
 * asks the KeyguardManager system service through the stored context. Any exception there is
 * logged and reported as false rather than propagated.
 */
package com.renratro.telemetrycollection.collectors.lockscreen;

import android.app.KeyguardManager;
import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.lockscreen.LockScreenTelemetry;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LockScreenTelemetryCollector implements TelemetryCollector {

    private static final Logger logger = LoggerFactory.getLogger(LockScreenTelemetryCollector.class);

    public Context mContext;

    public LockScreenTelemetryCollector(@ForApplication Context context) {
        mContext = context;
    }

    @Override
    public ArrayList<Telemetry> collect() throws Exception {
        LockScreenTelemetry accountTelemetry = new LockScreenTelemetry();

        // deviceHasPasscode never throws, so false here means either that no secure lock is set or
        // that the lookup failed.
        accountTelemetry.IsLockEnabled = deviceHasPasscode();

        ArrayList<Telemetry> telemetries = new ArrayList<>();
        telemetries.add(accountTelemetry);
        return telemetries;
    }

    @Override
    public TelemetryType getKey() {
        return TelemetryType.LockScreen;
    }

    public boolean deviceHasPasscode() {
        // Starts as false so that a failure in the lookup below reports the device as unsecured.
        boolean isSecure = false;

        try {
            // If getSystemService returns null, the resulting exception is caught below along with
            // any other failure.
            KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            isSecure = keyguardManager.isKeyguardSecure();
        } catch (Exception ex) {
            logger.error("Failed to get ScreenLockSettings", ex);
        }

        return isSecure;
    }
}
