package com.renratro.ble.Events;

import android.bluetooth.BluetoothGatt;

import com.renratro.ble.Events.Contracts.GattEvent;
import com.renratro.ble.Events.Contracts.GattStatusEvent;

/**
 * The link went down; the status tells why.
 */
public class DeviceDisconnected implements GattEvent, GattStatusEvent {
    private final BluetoothGatt gatt;
    private final int gattStatus;

    public DeviceDisconnected(BluetoothGatt gatt, int gattStatus) {
        this.gatt = gatt;
        this.gattStatus = gattStatus;
    }

    @Override
    public BluetoothGatt getGatt() {
        return gatt;
    }

    @Override
    public int getStatus() {
        return gattStatus;
    }
}
