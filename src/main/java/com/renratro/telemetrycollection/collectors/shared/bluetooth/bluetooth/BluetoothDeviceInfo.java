/*
 * Serializable snapshot of one Bluetooth device: its address, display name, class codes and signal
 * strength, copied from a BluetoothDevice, plus a connection flag the caller sets after
 * construction.
 */
package com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import com.google.common.base.Strings;

import java.io.Serializable;

public class BluetoothDeviceInfo implements Serializable
{
    public BluetoothDeviceInfo(BluetoothDevice device, short rssi)
    {
        Address = device.getAddress(); // This doesn't get hashed.
        // A null or empty reported name is replaced by "Unnamed device".
        Name = Strings.isNullOrEmpty(device.getName()) ? "Unnamed device" : device.getName(); // This doesn't get hashed.
        RSSI = rssi;
        BluetoothClass deviceClass = device.getBluetoothClass();
        // Without a BluetoothClass, both class fields stay at the int default of 0.
        if (deviceClass != null)
        {
            DeviceClass = deviceClass.getDeviceClass();
            MajorDeviceClass = deviceClass.getMajorDeviceClass();
        }
    }

    public String Name;
    public String Address;
    public int DeviceClass;
    public int MajorDeviceClass;
    public short RSSI;
    public boolean IsConnected;
}
