/*
 * Checked exception for BLE failures that keeps the GATT client involved for handlers.
 */
package com.renratro.ble.Exceptions;

import android.bluetooth.BluetoothGatt;

public class BleException extends Exception {
    public final BluetoothGatt gatt;

    public BleException(BluetoothGatt gatt, String message) {
        super(message);
        this.gatt = gatt;
    }

    public BleException(BluetoothGatt gatt, String message, int gattStatus) {
        super(message + "| Status:" + gattStatus);
        this.gatt = gatt;
    }

    @Override
    public String getMessage() {
        // Adds a trailing separator, so message "write failed" with status 8 reads "write failed|
        // Status:8| ".
        return super.getMessage() + "| ";
    }
}
