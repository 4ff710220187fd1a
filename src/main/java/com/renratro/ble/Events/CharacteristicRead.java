package com.renratro.ble.Events;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.renratro.ble.Events.Contracts.GattCharacteristicEvent;
import com.renratro.ble.Events.Contracts.GattEvent;
import com.renratro.ble.Events.Contracts.GattStatusEvent;

/**
 * Result of a characteristic read: the characteristic and the status it completed with.
 */
public class CharacteristicRead implements GattEvent, GattStatusEvent, GattCharacteristicEvent {
    private final BluetoothGatt gatt;
    private final int gattStatus;
    private final BluetoothGattCharacteristic characteristic;

    public CharacteristicRead(BluetoothGatt gatt, int gattStatus, BluetoothGattCharacteristic characteristic) {
        this.gatt = gatt;
        this.gattStatus = gattStatus;
        this.characteristic = characteristic;
    }

    @Override
    public BluetoothGatt getGatt() {
        return gatt;
    }

    @Override
    public int getStatus() {
        return gattStatus;
    }

    @Override
    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    @Override
    public String toString() {
        return String.format("status:%s characteristic:%s", getStatus(), getCharacteristic().getUuid());
    }
}
