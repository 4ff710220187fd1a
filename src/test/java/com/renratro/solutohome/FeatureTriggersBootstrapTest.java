package com.renratro.solutohome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starting the app registers the feature triggers (in FeatureLifeCycleTriggerModule's order)
 * before AppCreatedEvent is published, so each starts its service.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureTriggersBootstrapTest {

    @Test
    public void appCreationStartsTheRegistrationServicesInTriggerOrder() {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        int registration = started.indexOf("DeviceRegistrationService");
        int pushId = started.indexOf("PushNotificationIdUpdateService");
        int accountDetails = started.indexOf("AccountDetailsService");
        assertTrue(started.toString(), registration >= 0 && registration < pushId && pushId < accountDetails);
    }
}
