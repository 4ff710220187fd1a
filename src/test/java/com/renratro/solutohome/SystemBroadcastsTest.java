package com.renratro.solutohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppUpdatedEvent;
import com.renratro.solutohome.eventBus.events.BluetoothStateChanged;
import com.renratro.solutohome.eventBus.events.BootEvent;
import com.renratro.solutohome.eventBus.events.PowerConnectedEvent;
import com.renratro.solutohome.eventBus.events.PowerDisconnectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.functions.Action1;

/**
 * System broadcasts reach the manifest's receivers, which publish their events on the app
 * bus, where the feature triggers act on them.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemBroadcastsTest {

    private DramelinHomeApp app;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void startApp() {
        app = (DramelinHomeApp) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        startedServices();
        Action1<Object> record = new Action1<Object>() {
            @Override
            public void call(Object event) {
                events.add(event);
            }
        };
        PublishSubjectAppEventBus bus = app.publishSubjectAppEventBus;
        bus.getBootEventObservable().subscribe(record);
        bus.getAppUpdatedEventObservable().subscribe(record);
        bus.getPowerConnectedEventObservable().subscribe(record);
        bus.getPowerDisconnectedEventObservable().subscribe(record);
        bus.getBluetoothStateChangedSubject().subscribe(record);
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Services started since the last call, as "SimpleClassName[:action]". */
    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName().replaceAll(".*\\.", "");
            started.add(intent.getAction() == null ? name : name + ":" + intent.getAction());
        }
        return started;
    }

    @Test
    public void bootReconnectsTheCar() {
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof BootEvent);
        assertTrue(startedServices().contains("CarService:connect_car"));
    }

    @Test
    public void onlyBluetoothSwitchedOnReconnectsTheCar() {
        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        assertEquals(BluetoothAdapter.STATE_TURNING_ON, ((BluetoothStateChanged) events.get(0)).state);
        assertFalse(startedServices().contains("CarService:connect_car"));

        broadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertEquals(BluetoothAdapter.STATE_ON, ((BluetoothStateChanged) events.get(1)).state);
        assertTrue(startedServices().contains("CarService:connect_car"));
    }

    @Test
    public void powerChangesArePublished() {
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));

        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof PowerConnectedEvent);
        assertTrue(events.get(1) instanceof PowerDisconnectedEvent);
    }

    @Test
    public void appUpdateResyncsThePushIdAndReconnectsTheCar() {
        app.getAppComponent().getAppStorage().putBoolean("gcmSyncedWithBackend", true);

        broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));

        assertTrue(events.get(0) instanceof AppUpdatedEvent);
        assertFalse(app.getAppComponent().getAppStorage().getBoolean("gcmSyncedWithBackend", true));
        List<String> started = startedServices();
        assertTrue(started.toString(), started.contains("PushNotificationIdUpdateService"));
        assertTrue(started.toString(), started.contains("CarService:connect_car"));
    }
}
