package com.renratro.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.*;
import android.os.*;

import com.renratro.car.model.CarData;
import com.renratro.solutohome.car.ObdCommandFactory;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The car connection runs the app's OBD init and PID commands over the BLE UART service of a
 * dongle (Robolectric's Bluetooth shadows plus an ELM327-like responder) and emits the car data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarObdTest {
    private static final UUID UART = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID TX = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID RX = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Map<String, String> answers = new HashMap<>();
    private final List<Object> events = new ArrayList<>();
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback callback;
    private BluetoothGattCharacteristic rx;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        answers.put("AT Z", "ELM327 v1.5");
        answers.put("AT DP", "AUTO, ISO 15765-4 (CAN 11/500)");
        // the init sequence's connection check fails: that init command is skipped
        answers.put("01 01", "SEARCHING...\rNO DATA");
        answers.put("03", "43 00");
        answers.put("01 0C", "41 0C 1A F8");
        answers.put("01 0D", "41 0D 3C");
        answers.put("01 2F", "SEARCHING...\rUNABLE TO CONNECT");
    }

    /** Connects the app's car connection to the dongle; GATT callbacks arrive asynchronously, as on a device. */
    private CarConnection connect() {
        ObdCommandFactory commands = new ObdCommandFactory();
        CarConnection car = new DefaultCarConnection(RuntimeEnvironment.getApplication(), device, 60,
                commands.getInitCommands(), commands.getPIDCommands());
        car.onCarConnected().subscribe(v -> events.add("connected"));
        car.onCarDisconnected().subscribe(v -> events.add("disconnected"));
        car.onCarDataChanged().subscribe(events::add, events::add);

        gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        callback = async(shadowGatt.getGattCallback());
        shadowGatt.setGattCallback(callback);

        BluetoothGattService uart = new BluetoothGattService(UART, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        uart.addCharacteristic(new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        rx = new BluetoothGattCharacteristic(RX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        rx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        uart.addCharacteristic(rx);
        shadowGatt.addDiscoverableService(uart);
        shadowGatt.allowCharacteristicNotification(rx);

        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return car;
    }

    /** Answers each command written to TX with echo, reply and prompt, in 20-byte notifications. */
    private void runDongle() {
        byte[] handled = null;
        for (int i = 0; i < 100 && !sampled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            byte[] written = shadowOf(gatt).getLatestWrittenBytes();
            if (written != null && written != handled) {
                handled = written;
                String command = new String(written);
                String answer = answers.containsKey(command) ? answers.get(command) : command.startsWith("AT") ? "OK" : "NO DATA";
                String reply = command + "\r" + answer + "\r\r>";
                for (int start = 0; start < reply.length(); start += 20) {
                    final String fragment = reply.substring(start, Math.min(reply.length(), start + 20));
                    new Handler(Looper.getMainLooper()).post(() -> {
                        rx.setValue(fragment);
                        callback.onCharacteristicChanged(gatt, rx);
                    });
                }
            }
        }
    }

    private boolean sampled() {
        Object last = events.isEmpty() ? null : events.get(events.size() - 1);
        return last instanceof CarData || last instanceof Throwable;
    }

    @Test
    public void carDataIsSampledFromTheDongleAndUnsupportedCommandsAreLeftOut() {
        connect();
        runDongle();

        assertEquals("connected", events.get(0));
        Object last = events.get(events.size() - 1);
        assertTrue(String.valueOf(last), last instanceof CarData);
        Map<String, String> responses = ((CarData) last).CommandResponses;
        assertTrue(responses.get("speed"), responses.get("speed").contains("41 0D 3C"));
        assertTrue(responses.get("engine_rpm"), responses.get("engine_rpm").contains("41 0C 1A F8"));
        assertTrue(responses.get("display_protocol").contains("ISO 15765-4"));
        assertFalse("NO DATA is dropped", responses.containsKey("engine_load"));
        assertFalse("UNABLE TO CONNECT is dropped", responses.containsKey("fuel_level"));
        assertFalse(responses.containsKey("monitor_status_since_dtc_cleared"));
        assertEquals(4, responses.size());
    }

    @Test
    public void aCarThatFailsEveryInitCommandIsStillSampled() {
        for (String command : new String[]{"AT Z", "AT H1", "AT E0", "AT L0", "AT CAF1", "AT ST 32"}) {
            answers.put(command, "NO DATA");
        }
        connect();
        runDongle();

        Object last = events.get(events.size() - 1);
        assertTrue(String.valueOf(last), last instanceof CarData);
    }

    @Test
    public void disconnectIsReported() {
        connect();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("disconnected", events.get(events.size() - 1));
    }

    private BluetoothGattCallback async(final BluetoothGattCallback target) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                handler.post(() -> target.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                handler.post(() -> target.onServicesDiscovered(g, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                handler.post(() -> target.onDescriptorWrite(g, descriptor, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                handler.post(() -> target.onCharacteristicWrite(g, characteristic, status));
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
                target.onCharacteristicChanged(g, characteristic);
            }
        };
    }
}
