package com.renratro.solutohome.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.storage.AppStorage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A connectivity change retries registration through the manifest's receiver until get-started,
 * push-id sync and registration have all succeeded; then the receiver switches itself off.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationRetryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<String> connectivityChanged() {
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedService() != null) {
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        return started;
    }

    private int receiverState() {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, ConnectivityChangeReceiverForRegistrationRetry.class));
    }

    @Test
    public void retriesUntilAllThreeStepsSucceeded() {
        AppStorage storage = ((DramelinHomeApp) app).getAppComponent().getAppStorage();
        storage.putBoolean("deviceGetStartedSucceeded", true);
        storage.putBoolean("registrationrequestsentsuccessfully", true);

        List<String> started = connectivityChanged();
        assertTrue(started.toString(), started.contains("DeviceRegistrationService") && started.contains("PushNotificationIdUpdateService"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, receiverState());

        storage.putBoolean("gcmSyncedWithBackend", true);

        assertEquals(0, connectivityChanged().size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState());
    }
}
