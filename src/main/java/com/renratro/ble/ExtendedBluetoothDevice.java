/*
 * Pairs a Bluetooth device with the name found for it; both fields are public and mutable.
 */
package com.renratro.ble;

import android.bluetooth.BluetoothDevice;

public class ExtendedBluetoothDevice {
    public BluetoothDevice device;
    public String name;

    public ExtendedBluetoothDevice(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }
}
