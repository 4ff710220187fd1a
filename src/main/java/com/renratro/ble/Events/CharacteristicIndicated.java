package com.renratro.ble.Events;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.renratro.ble.Events.Contracts.GattCharacteristicEvent;
import com.renratro.ble.Events.Contracts.GattEvent;

/**
 * A characteristic value change delivered as an indication.
 */
public class CharacteristicIndicated implements GattEvent, GattCharacteristicEvent {
    private final BluetoothGatt gatt;
    private final BluetoothGattCharacteristic characteristic;

    public CharacteristicIndicated(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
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
