package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.renratro.solutohome.contactSupport.call.VoipProxy;

import net.obvovan.clear2voip.VoipTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A support call as the started app places it: the "voip" service of the bridge, and the ongoing-session
 * notification the app's VoipFeatureLifecycleTrigger gives the SDK when the app is created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoipTestSupport.PlainOrderedBroadcasts.class)
public class VoipCallAppTest {

    @Test
    public void bridgeCallRunsWithTheOngoingSessionNotification() throws Exception {
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        VoipTestSupport sdk = new VoipTestSupport();
        try {
            VoipProxy voip = (VoipProxy) app.bridgeServicesInitializer.InitializeServices().get("voip");
            voip.voipStartCall("call-9", "billing", "18005551234");
            sdk.await("CALL_STATE_CONFIRMED");
            sdk.await(() -> shadowOf(sdk.service).getLastForegroundNotification() != null, "foreground");
            Notification notification = shadowOf(sdk.service).getLastForegroundNotification();
            assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
            assertEquals("Ongoing live session. Tap to return.", shadowOf(notification).getContentText());

            voip.voipEndCall();
            sdk.await("CALL_STATE_DISCONNECTED");
            sdk.await(() -> shadowOf(sdk.service).isForegroundStopped(), "foreground stopped");
        } finally {
            sdk.tearDown();
        }
    }
}
