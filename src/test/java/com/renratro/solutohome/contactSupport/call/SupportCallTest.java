package com.renratro.solutohome.contactSupport.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.DefaultConfigurationSet;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.solutohome.audio.AudioTrackFactory;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.GFClient_Factory;
import com.renratro.solutohome.di.modules.VoipModule;
import com.renratro.solutohome.di.modules.VoipModule_ProvideVoipCallAudioIntentRecieverFactory;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.identity.deviceId.RandomDeviceIdGenerator;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.storage.SharedPrefStorage;

import net.obvovan.clear2voip.VoipTestSupport;
import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The support call: the bridge's VoipProxy, wired as the app's Dagger component wires it,
 * → GreenfieldHybridVoipCallController → GFClient → the SDK's client, service and native engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoipTestSupport.PlainOrderedBroadcasts.class)
public class SupportCallTest {
    private final Map<String, String> config = new HashMap<>();
    private final List<String> analytics = new CopyOnWriteArrayList<>();
    private final List<CallStateValue> states = new CopyOnWriteArrayList<>();
    private String error;
    private VoipTestSupport sdk;
    private DeviceIdProvider deviceIdProvider;

    @Before
    public void setUp() {
        sdk = new VoipTestSupport();
        Clear2VoIPClient.getInstance().setLogLevel(Clear2VoIPClient.LOG_LEVEL_INFO);
        deviceIdProvider = new DeviceIdProvider(new SharedPrefStorage(sdk.app), new RandomDeviceIdGenerator());
    }

    @After
    public void tearDown() throws Exception {
        sdk.tearDown();
    }

    private VoipProxy voipProxy() {
        final Application app = sdk.app;
        final ConfigurationSet configurationSet = new DefaultConfigurationSet(new ConfigurationGetter(
                Collections.<StaticConfigurationProvider>singletonList(() -> config), null));
        final AnalyticsDispatcher dispatcher = (name, context) -> analytics.add(context.Scope + "_" + name + " " + context.ExtraData);
        MdnProvider mdnProvider = new MdnProvider(app, new SharedPrefStorage(app), new PublishSubjectAppEventBus());
        mdnProvider.set("5551234");
        return VoipProxy_Factory.create(HybridVoipCallControllerFactory_Factory.create(
                VoipModule_ProvideVoipCallAudioIntentRecieverFactory.create(new VoipModule(), () -> app),
                () -> dispatcher, () -> new AudioTrackFactory(app), GFClient_Factory.create(() -> app, () -> configurationSet),
                EventBus::new, () -> deviceIdProvider, () -> configurationSet, () -> app),
                () -> configurationSet, () -> mdnProvider).get();
    }

    private VoipProxy connectedCall() {
        VoipProxy proxy = voipProxy();
        proxy.voipStartCall("call-7", "billing", "18005551234");
        proxy.voipGetCallState().subscribe(state -> {
            states.add(state.state);
            error = state.error;
        });
        sdk.await(() -> states.contains(CallStateValue.Connected), "Connected");
        return proxy;
    }

    /** The first analytics event of that name with all the parts, once it is there. */
    private String analyticsEvent(String name, String... parts) {
        Predicate<String> match = a -> a.startsWith(name) && Arrays.stream(parts).allMatch(a::contains);
        sdk.await(() -> analytics.stream().anyMatch(match), name + " " + Arrays.toString(parts));
        return analytics.stream().filter(match).findFirst().get();
    }

    private static String extra(String event, String name) {
        Matcher matcher = Pattern.compile(name + "=([^,}]*)").matcher(event);
        assertTrue(event, matcher.find());
        return matcher.group(1);
    }

    @Test
    public void supportCallWithHeadersConnectsAndEndsWithStatistics() {
        config.put("voip_shouldincludeuserintentheader", "true");
        VoipProxy proxy = connectedCall();
        assertEquals(CallStateValue.Connecting, states.get(0));
        String invite = sdk.events.stream().filter(e -> e.startsWith("LOG INVITE")).findFirst().get();
        assertTrue(invite, invite.startsWith("LOG INVITE sip:18005551234@localhost from sip:5551234@localhost headers "));
        assertTrue(invite, invite.contains("x-dramelin-device-id=" + deviceIdProvider.get()));
        assertTrue(invite, invite.contains("x-dramelin-call-id=call-7"));
        assertTrue(invite, invite.contains("x-dramelin-user-intent=billing"));

        proxy.voipSetSpeaker(true);
        AudioManager audioManager = (AudioManager) sdk.app.getSystemService(Context.AUDIO_SERVICE);
        sdk.await(audioManager::isSpeakerphoneOn, "speaker on");
        analyticsEvent("Voip_AudioOutputChanged", "Previous_AudioOutputType=Default", "Next_AudioOutputType=Speaker");

        sdk.await(() -> Clear2VoIPClient.getInstance().getStatistics(sdk.lastCallKey).packetsSent > 2, "media");
        proxy.voipEndCall();
        sdk.await("CALL_STATE_DISCONNECTED");
        assertEquals(CallStateValue.Disconnected, states.get(states.size() - 1));
        String statistics = analyticsEvent("Voip_EndCallStatistics");
        assertTrue(statistics, statistics.contains("GF_codecName=PCMU"));
        assertTrue(statistics, statistics.contains("CallId=call-7"));
        assertEquals("Call Ended", ShadowToast.getTextOfLatestToast());
        assertTrue(statistics, Integer.parseInt(extra(statistics, "GF_packetsSent")) > 0);
        assertEquals(statistics, extra(statistics, "GF_packetsSent"), extra(statistics, "GF_packetsReceived"));
    }

    @Test
    public void audioFollowsWiredAndBluetoothHeadsets() {
        VoipProxy proxy = connectedCall();
        AudioManager audioManager = (AudioManager) sdk.app.getSystemService(Context.AUDIO_SERVICE);
        proxy.voipSetSpeaker(true);
        analyticsEvent("Voip_AudioOutputChanged", "Next_AudioOutputType=Speaker");

        audioManager.setWiredHeadsetOn(true);
        sdk.app.sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1));
        analyticsEvent("Voip_AudioOutputChanged", "Next_AudioOutputType=Headset");
        sdk.await(() -> !audioManager.isSpeakerphoneOn(), "speaker off");

        Intent bluetooth = new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        sdk.app.sendBroadcast(bluetooth.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        analyticsEvent("Voip_AudioOutputChanged", "Next_AudioOutputType=BtHeadset");
        sdk.await("AUDIO_ROUTE_BLUETOOTH");
        sdk.app.sendBroadcast(bluetooth.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
        analyticsEvent("Voip_AudioOutputChanged", "Previous_AudioOutputType=BtHeadset", "Next_AudioOutputType=Headset");
        proxy.voipEndCall();
        sdk.await("CALL_STATE_DISCONNECTED");
    }

    @Test
    public void gsmCallHoldsAndNetworkChangeKeepsTheCall() {
        VoipProxy proxy = connectedCall();
        sdk.phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        analyticsEvent("Voip_HoldState_On");
        sdk.phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        analyticsEvent("Voip_HoldState_Off");

        sdk.network(ConnectivityManager.TYPE_WIFI);
        sdk.network(ConnectivityManager.TYPE_MOBILE);
        analyticsEvent("Voip_NetworkChanged", "NetworkEvent=NetworkRegained");
        analyticsEvent("Voip_NetworkChanged", "NetworkEvent=NetworkChanged");
        assertEquals(IVoIPObserver.CallState.CALL_STATE_MEDIAACTIVE,
                Clear2VoIPClient.getInstance().getCallState(sdk.lastCallKey));
        proxy.voipEndCall();
        sdk.await("CALL_STATE_DISCONNECTED");
    }

    @Test
    public void failedRegistrationEndsTheCallWithAnError() {
        config.put("voip_port", "0");
        VoipProxy proxy = voipProxy();
        proxy.voipStartCall("call-8", "billing", "18005551234");
        proxy.voipGetCallState().subscribe(state -> {
            states.add(state.state);
            error = state.error;
        });
        sdk.await(() -> states.contains(CallStateValue.Error), "Error");
        assertEquals("SIP registration failed: REGISTRATION_SERVICE_UNAVAILABLE", error);
        assertFalse(analytics.stream().anyMatch(a -> a.startsWith("Voip_EndCallStatistics")));
        assertEquals(0, Clear2VoIPClient.getInstance().getNumberOfCalls());
    }

    @Test
    public void lostNetworkDropsTheCallWithAnError() {
        Clear2VoIPClient.getInstance().setConfig(IVoIPObserver.ConfigurationKey.NO_MEDIA_PERIOD, "1");
        connectedCall();
        sdk.network(ConnectivityManager.TYPE_WIFI);
        sdk.network(-1);
        sdk.await("CALL_STATE_DISCONNECTEDDUETONOMEDIA");
        sdk.await(() -> states.contains(CallStateValue.Error), "Error");
        assertEquals("CALL_STATE_DISCONNECTEDDUETONOMEDIA", error);
    }
}
