package net.obvovan.clear2voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.api.models.SDKConstants;
import net.obvovan.clear2voip.api.models.StatisticsData;
import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;
import net.obvovan.clear2voip.appinterface.SIPHeader;
import net.obvovan.clear2voip.appinterface.VoipCall;
import net.obvovan.clear2voip.utils.managers.DialerBluetoothManager;
import net.obvovan.clear2voip.utils.managers.VoipStarterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The VoIP SDK end to end: Clear2VoIPClient → bound VoipService (AIDL) → NativeInterface → native
 * engine stand-in, and the engine's events back through the service's broadcasts to the client's listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = VoipTestSupport.PlainOrderedBroadcasts.class)
public class VoipSdkTest {
    private VoipTestSupport sdk;
    private Clear2VoIPClient client;

    @Before
    public void setUp() {
        sdk = new VoipTestSupport();
        client = Clear2VoIPClient.getInstance();
        client.setLogLevel(Clear2VoIPClient.LOG_LEVEL_INFO);
        client.startService(sdk.app);
        client.bind(sdk.app);
        sdk.await("SIP_STARTED");
    }

    @After
    public void tearDown() throws Exception {
        sdk.tearDown();
    }

    private String register() {
        client.setAccount(VoipTestSupport.account("1001", "localhost", 5060));
        return sdk.await("REGISTRATION_");
    }

    private String dial() {
        client.dialWithHeaders("sip:support@localhost", new ArrayList<>(Arrays.asList(new SIPHeader("x-case", "42"))));
        sdk.await("CALL_STATE_MEDIAACTIVE");
        return sdk.lastCallKey;
    }

    @Test
    public void startsAndRegistersTheAccount() {
        assertTrue(client.isInitialized());
        assertTrue(shadowOf(sdk.app).getBroadcastIntents().stream()
                .anyMatch(i -> Clear2VoIPClient.CLEAR2VOIP_SIP_STARTED_ACTION.equals(i.getAction())));

        assertEquals("REGISTRATION_SUCCESS", register());
        assertTrue(client.isRegistered());
        assertEquals("LOG REGISTER sip:1001@localhost:5060 TRANSPORT_TYPE_UDP -> 0", sdk.await("LOG REGISTER"));

        client.unregister();
        assertEquals("REGISTRATION_UNREGISTERED", sdk.await("REGISTRATION_"));
        assertFalse(client.isRegistered());
    }

    @Test
    public void registrationFailsForBadAccounts() {
        client.setAccount(VoipTestSupport.account("1001", "localhost", 0));
        assertEquals("REGISTRATION_SERVICE_UNAVAILABLE", sdk.await("REGISTRATION_"));
        client.deleteAccount();
        assertEquals("REGISTRATION_ERROR_CREDENTIALS", sdk.await("REGISTRATION_"));
        assertFalse(client.isRegistered());

        // not registered: the INVITE is not routed and the call times out
        client.dialWithHeaders("sip:support@localhost", new ArrayList<SIPHeader>());
        sdk.await("CALL_STATE_CALLING");
        sdk.await("CALL_STATE_DISCONNECTEDDUETOTIMEOUT");
        assertEquals(0, client.getNumberOfCalls());
    }

    @Test
    public void callWithHeadersMuteDtmfHoldSpeakerAndStatistics() {
        register();
        String key = dial();
        assertTrue(sdk.events.stream().anyMatch(e -> e.matches(
                "LOG INVITE sip:support@localhost from sip:1001@localhost headers x-case=42&p-time=\\d+&p-ident=\\p{XDigit}{32}")));

        VoipCall[] calls = client.getCalls();
        assertEquals(1, calls.length);
        assertEquals("sip:support@localhost", calls[0].url);
        assertEquals(IVoIPObserver.CallState.CALL_STATE_MEDIAACTIVE, calls[0].callState);
        assertTrue(calls[0].startTime > 0);

        client.muteByKey(key, true);
        assertTrue(client.getCalls()[0].isMute);
        client.DTMF(key, '5');
        sdk.await("LOG DTMF '5' sent on call " + key);

        client.localHold(key, true);
        sdk.await("CALL_STATE_LOCALHOLD");
        assertEquals(IVoIPObserver.CallState.CALL_STATE_LOCALHOLD, client.getCallState(key));
        client.localHold(key, false);
        sdk.await("CALL_STATE_MEDIAACTIVE");

        client.setAudioRoute(SDKConstants.AudioRoute.SPEAKER);
        sdk.await("AUDIO_ROUTE_SPEAKER");
        assertTrue(((AudioManager) sdk.app.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
        assertEquals(SDKConstants.AudioRoute.SPEAKER, client.getAudioRoute());

        client.hangup(key);
        sdk.await("CALL_STATE_DISCONNECTED");
        assertEquals(0, client.getNumberOfCalls());
        StatisticsData stats = client.getStatistics(key);
        assertEquals("PCMU", stats.codecName);
        assertTrue(stats.packetsSent > 0);
        assertEquals(stats.packetsSent, stats.packetsReceived);
        assertEquals(stats.packetsReceived * 160, stats.bytesReceived);
    }

    @Test
    public void aBluetoothDisconnectReturnsTheRouteToTheEarpieceAndBluetoothStartsAgainOnce() {
        client.setAudioRoute(SDKConstants.AudioRoute.EARPIECE);
        sdk.await("AUDIO_ROUTE_EARPIECE");
        client.setAudioRoute(SDKConstants.AudioRoute.BLUETOOTH);
        sdk.await("AUDIO_ROUTE_BLUETOOTH");

        sdk.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED));
        sdk.await("AUDIO_ROUTE_EARPIECE");
        assertEquals(SDKConstants.AudioRoute.EARPIECE, client.getAudioRoute());

        DialerBluetoothManager.getInstance().initBluetooth();
        assertEquals(1, shadowOf(sdk.app).getRegisteredReceivers().stream()
                .filter(r -> r.getBroadcastReceiver() == DialerBluetoothManager.getInstance()).count());
    }

    @Test
    public void theStarterGivesUpWhenTheServiceNeverRuns() {
        VoipStarterActivity starter = Robolectric.buildActivity(VoipStarterActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertTrue(starter.isFinishing());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void gsmCallAndLostAudioFocusHoldTheCall() {
        register();
        String key = dial();

        sdk.phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        sdk.await("CALL_STATE_LOCALHOLD");
        sdk.phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        sdk.await("CALL_STATE_MEDIAACTIVE");

        AudioManager audioManager = (AudioManager) sdk.app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        sdk.await("CALL_STATE_LOCALHOLD");
        client.localHold(key, false);
        sdk.await("CALL_STATE_MEDIAACTIVE");
        // the resumed call takes the focus again instead of giving it up
        assertNull(shadowOf(audioManager).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void networkLossUnregistersAndDropsTheCallWithoutMedia() {
        client.setConfig(IVoIPObserver.ConfigurationKey.NO_MEDIA_PERIOD, "1");
        client.commitConfig();
        register();
        sdk.network(ConnectivityManager.TYPE_WIFI);
        sdk.await("NETWORK_REGAINED");
        dial();

        sdk.network(-1);
        sdk.await("NETWORK_LOST");
        assertEquals("REGISTRATION_ERROR_TIMEOUT", sdk.await("REGISTRATION_"));
        sdk.await("CALL_STATE_DISCONNECTEDDUETONOMEDIA");

        client.dialWithHeaders("sip:support@localhost", new ArrayList<SIPHeader>());
        sdk.await("CALL_STATE_DISCONNECTEDDUETOTIMEOUT");
    }
}
