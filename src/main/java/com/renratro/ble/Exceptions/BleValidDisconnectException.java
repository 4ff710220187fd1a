/*
 * Signals a disconnect as a BleException with a fixed message and no status.
 */
package com.renratro.ble.Exceptions;

import android.bluetooth.BluetoothGatt;

public class BleValidDisconnectException extends BleException {
    public BleValidDisconnectException(BluetoothGatt gatt) {
        super(gatt, "ble device disconnected");
    }
}
