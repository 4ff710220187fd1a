/*
 * Marks an event that carries the GATT characteristic it concerns.
 */
package com.renratro.ble.Events.Contracts;

import android.bluetooth.BluetoothGattCharacteristic;

public interface GattCharacteristicEvent {
    BluetoothGattCharacteristic getCharacteristic();
}
