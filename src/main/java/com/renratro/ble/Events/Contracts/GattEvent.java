/*
 * Marks an event that exposes the BluetoothGatt client it came from.
 */
package com.renratro.ble.Events.Contracts;

import android.bluetooth.BluetoothGatt;

public interface GattEvent {
    BluetoothGatt getGatt();
}
