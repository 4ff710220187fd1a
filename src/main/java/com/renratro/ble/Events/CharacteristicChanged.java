package com.renratro.ble.Events;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.renratro.ble.Events.Contracts.GattCharacteristicEvent;
import com.renratro.ble.Events.Contracts.GattEvent;

/**
 * A remote value change of a characteristic (a notification or an indication).
 */
public class CharacteristicChanged implements GattEvent, GattCharacteristicEvent {
    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic characteristic;

    public CharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        this.gatt = gatt;
        this.characteristic = characteristic;
    }

    @Override
    public BluetoothGatt getGatt() {
        return gatt;
    }

    @Override
    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    @Override
    public String toString() {
        return String.format("characteristic:%s", getCharacteristic().getUuid());
    }
}
