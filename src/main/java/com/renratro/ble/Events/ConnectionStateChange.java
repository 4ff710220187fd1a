package com.renratro.ble.Events;

import android.bluetooth.BluetoothGatt;

import com.renratro.ble.Events.Contracts.GattEvent;
import com.renratro.ble.Events.Contracts.GattStatusEvent;

/**
 * A change of the link state (BluetoothProfile.STATE_*), with the status it completed with.
 */
public class ConnectionStateChange implements GattEvent, GattStatusEvent {
    private final BluetoothGatt gatt;
    private final int gattStatus;
    private final int newState;

    public ConnectionStateChange(BluetoothGatt gatt, int gattStatus, int newState) {
        this.gatt = gatt;
        this.gattStatus = gattStatus;
        this.newState = newState;
    }

    @Override
    public BluetoothGatt getGatt() {
        return gatt;
    }

    @Override
    public int getStatus() {
        return gattStatus;
    }

    public int getNewState() {
        return newState;
    }

    @Override
    public String toString() {
        return String.format("status:%s newState:%s", getStatus(), getNewState());
    }
}
