package com.renratro.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.*;
import android.content.Context;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import rx.Subscription;

/**
 * BLE scan for OBD dongles; advertisement records are parsed by ScannerServiceParser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleScanTest {
    private static final UUID UART_SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");

    /** Flags (LE general discoverable, BR/EDR not supported), complete 128-bit UART service list, complete name. */
    private static final byte[] DONGLE_RECORD = {
            0x02, 0x01, 0x06,
            0x11, 0x07, (byte) 0x9E, (byte) 0xCA, (byte) 0xDC, 0x24, 0x0E, (byte) 0xE5, (byte) 0xA9, (byte) 0xE0,
            (byte) 0x93, (byte) 0xF3, (byte) 0xA3, (byte) 0xB5, 0x01, 0x00, 0x40, 0x6E,
            0x08, 0x09, 'O', 'B', 'D', 'I', 'I', '-', '7',
            0x00, 0x00, 0x00};

    /** No flags, incomplete 16-bit list (heart rate 0x180D, battery 0x180F), shortened name. */
    private static final byte[] BAND_RECORD = {
            0x05, 0x02, 0x0D, 0x18, 0x0F, 0x18,
            0x04, 0x08, 'B', 'a', 'n'};

    @Test
    public void scanEmitsEachAdvertisingDeviceOnceWithItsAdvertisedName() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        List<ExtendedBluetoothDevice> found = new ArrayList<>();

        Subscription scan = BleObservable.startScan(adapter).subscribe(found::add);
        BluetoothAdapter.LeScanCallback callback = shadowOf(adapter).getLeScanCallbacks().iterator().next();
        callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, DONGLE_RECORD);
        callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -58, DONGLE_RECORD);
        callback.onLeScan(adapter.getRemoteDevice("66:77:88:99:AA:BB"), -70, BAND_RECORD);

        assertEquals(2, found.size());
        assertEquals("OBDII-7", found.get(0).name);
        assertEquals("00:11:22:33:44:55", found.get(0).device.getAddress());
        assertEquals("Ban", found.get(1).name);

        scan.unsubscribe();
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void recordsAreFilteredByServiceAndDiscoverability() {
        assertTrue(ScannerServiceParser.decodeDeviceAdvData(DONGLE_RECORD, UART_SERVICE, true));
        assertFalse(ScannerServiceParser.decodeDeviceAdvData(DONGLE_RECORD, UUID.fromString("0000180D-0000-1000-8000-00805F9B34FB"), false));

        assertTrue(ScannerServiceParser.decodeDeviceAdvData(BAND_RECORD, UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB"), false));
        assertFalse(ScannerServiceParser.decodeDeviceAdvData(BAND_RECORD, null, true));
        assertFalse(ScannerServiceParser.decodeDeviceAdvData(BAND_RECORD, UART_SERVICE, false));

        assertFalse(ScannerServiceParser.decodeDeviceAdvData(null, null, false));
        // a structure that claims more bytes than the record holds is ignored, not read past the end
        byte[] truncated = {0x02, 0x01, 0x06, 0x11, 0x07, 0x01, 0x02};
        assertFalse(ScannerServiceParser.decodeDeviceAdvData(truncated, UART_SERVICE, true));
        assertNull(ScannerServiceParser.decodeDeviceName(truncated));
    }
}
