package com.renratro.ble.Events;

import android.bluetooth.BluetoothGatt;

import com.renratro.ble.Events.Contracts.GattEvent;

/**
 * The link came up with GATT_SUCCESS.
 */
public class DeviceConnected implements GattEvent {
    private final BluetoothGatt gatt;

    public DeviceConnected(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    @Override
    public BluetoothGatt getGatt() {
        return gatt;
    }
}
