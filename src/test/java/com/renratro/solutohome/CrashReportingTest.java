package com.renratro.solutohome;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Crash reporting: a background thread failing while no screen is resumed reaches the app's
 * uncaught-exception handler, whose error log is reported to Crashlytics (stand-in) as a non-fatal
 * exception under this device's id.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {

    @Test
    public void aBackgroundCrashIsReportedUnderTheDeviceId() throws Exception {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        String deviceId = app.getAppComponent().getAppStorage().get("deviceId", null);
        assertNotNull(deviceId);

        Thread failing = new Thread(() -> {
            throw new IllegalStateException("sync failed");
        });
        failing.start();
        failing.join();

        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            reported |= item.type == android.util.Log.ERROR && item.msg.contains("user " + deviceId)
                    && item.throwable.getMessage().contains("1. IllegalStateException: sync failed")
                    && item.throwable.getCause().getMessage().equals("sync failed");
        }
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").toString(), reported);
    }
}
