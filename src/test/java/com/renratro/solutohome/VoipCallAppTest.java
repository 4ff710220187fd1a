package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;

import com.renratro.solutohome.contactSupport.call.ConnectivityChangeDuringVoipReceiver;
import com.renratro.solutohome.contactSupport.call.VoipProxy;

import net.obvovan.clear2voip.VoipTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.stream.Collectors;

import server.LocalServer;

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

    @Test
    public void aNetworkMoveDuringTheCallIsReportedUntilTheCallEnds() throws Exception {
        LocalServer server = LocalServer.start(LocalServer.DEFAULT_PORT);
        DramelinHomeApp app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        VoipTestSupport sdk = new VoipTestSupport();
        try {
            moveTo(app, ConnectivityManager.TYPE_WIFI);
            VoipProxy voip = (VoipProxy) app.bridgeServicesInitializer.InitializeServices().get("voip");
            voip.voipStartCall("call-10", "billing", "18005551234");
            sdk.await("CALL_STATE_CONFIRMED");

            moveTo(app, ConnectivityManager.TYPE_MOBILE);
            sdk.await(() -> moves(server).size() == 1, "connectivity event");
            JsonObject extra = moves(server).get(0).getAsJsonObject("ExtraData");
            assertEquals("Wifi", extra.get("FromNetworkType").getAsString());
            assertEquals("MobileUnknown", extra.get("ToNetworkType").getAsString());

            voip.voipEndCall();
            sdk.await("CALL_STATE_DISCONNECTED");
            assertTrue(shadowOf(app).getRegisteredReceivers().stream().map(ShadowApplication.Wrapper::getBroadcastReceiver)
                    .noneMatch(r -> r instanceof ConnectivityChangeDuringVoipReceiver));
        } finally {
            sdk.tearDown();
            server.stop();
        }
    }

    private static void moveTo(DramelinHomeApp app, int type) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(DramelinHomeApp.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static List<JsonObject> moves(LocalServer server) {
        return server.records("events").stream().filter(e -> e.toString().contains("VoipConnectivityChangedDuringSession"))
                .collect(Collectors.toList());
    }
}
