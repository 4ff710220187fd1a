package net.obvovan.clear2voip;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import net.obvovan.clear2voip.api.interfaces.IVoIPObserver;
import net.obvovan.clear2voip.api.models.RegistrationData;
import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;
import net.obvovan.clear2voip.service.IVoipService;
import net.obvovan.clear2voip.service.VoipService;
import net.obvovan.clear2voip.utils.StorageAndPrefsWrapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs the VoIP SDK under Robolectric as the platform would: bindService hands out a created
 * VoipService, events of the native engine stand-in (its own thread) reach the client through the
 * main looper, which this idles while waiting. Records the client's events as strings.
 */
public class VoipTestSupport implements IVoIPObserver {

    /**
     * Robolectric gives an ordered broadcast's receiver its pending result when the broadcast is sent,
     * so two queued ordered broadcasts to one receiver (VoipService's events to SipCallbacksReceiver)
     * clash. With a single receiver an ordered broadcast is delivered like a plain one, so it is sent so.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class PlainOrderedBroadcasts extends ShadowContextImpl {
        @Implementation
        protected void sendOrderedBroadcast(Intent intent, String receiverPermission) {
            sendBroadcast(intent, receiverPermission);
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<String> events = new CopyOnWriteArrayList<>();
    public String lastCallKey;
    public final VoipService service;
    private final IVoipService binder;
    private int next;

    public VoipTestSupport() {
        Intent intent = new Intent(app, VoipService.class).setAction(VoipService.INTENT_SERVICE_INITIALIZE);
        service = Robolectric.buildService(VoipService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        this.binder = IVoipService.Stub.asInterface(binder);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VoipService.class), binder);
        Clear2VoIPClient.getInstance().addEventsListener(this);
    }

    public static RegistrationData account(String user, String server, int port) {
        RegistrationData data = new RegistrationData();
        data.setUsername(user);
        data.setDisplayName(user);
        data.setPassword("secret");
        data.setServerUrl(server);
        data.setPort(port);
        data.setTransportType(RegistrationData.TransportType.TRANSPORT_TYPE_UDP);
        return data;
    }

    /** Waits (up to 5 s) for the next event, after the last one awaited, that starts with the prefix. */
    public String await(final String prefix) {
        final String[] found = new String[1];
        await(() -> {
            for (int i = next; i < events.size() && found[0] == null; i++) {
                if (events.get(i).startsWith(prefix)) {
                    next = i + 1;
                    found[0] = events.get(i);
                }
            }
            return found[0] != null;
        }, prefix);
        return found[0];
    }

    /** Runs the main looper until the condition holds (up to 5 s). */
    public void await(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("no " + what + " in " + events);
    }

    /** The active network becomes one of the type (ConnectivityManager.TYPE_*), or none for -1. */
    public void network(int type) {
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        // to the SDK's receivers only: the app's own ones belong to other jobs
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.getIntentFilter().hasAction(intent.getAction())
                    && receiver.getBroadcastReceiver().getClass().getName().startsWith("net.obvovan.clear2voip")) {
                receiver.getBroadcastReceiver().onReceive(receiver.getContext(), intent);
            }
        }
    }

    public void phoneState(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "555"));
    }

    /** Stops SIP and the service and drops the client, so the next test starts from nothing. */
    public void tearDown() throws Exception {
        Clear2VoIPClient.getInstance().stop();
        await("SIP_STOPPED");
        Clear2VoIPClient.getInstance().removeEventsListener(this);
        binder.stopService();
        Clear2VoIPClient.getInstance().destroy();
        StorageAndPrefsWrapper.getInstance().destroy();
        ShadowLooper.idleMainLooper();
        events.clear();
    }

    @Override public void onCallState(String key, CallState callState, String url) {
        lastCallKey = key;
        events.add(callState.name());
    }
    @Override public void onRegisterState(RegisterState registerState, int expires) {
        events.add(registerState.name());
    }
    @Override public void onSipStarted() { events.add("SIP_STARTED"); }
    @Override public void onSipStartFailed() { events.add("SIP_START_FAILED"); }
    @Override public void onSipStopped() { events.add("SIP_STOPPED"); }
    @Override public void onNetworkRegained() { events.add("NETWORK_REGAINED"); }
    @Override public void onNetworkLost() { events.add("NETWORK_LOST"); }
    @Override public void onNetworkChanged() { events.add("NETWORK_CHANGED"); }
    @Override public void onLog(int level, String message) { events.add("LOG " + message); }
    @Override public void onAudioRouteChange(AudioRoute value) { events.add(value.name()); }
    @Override public void onBluetoothState(BluetoothState value) { }
    @Override public void onBluetoothBtnState(BluetoothButtonsState s, String l1, String l2, Integer l3, Integer code) { }
}
