/*
 * Holds Bluetooth enabled and discovering flags and two device lists, paired and available;
 * AddPairedDevice wraps a BluetoothDevice and appends it to the paired list.
 */
package com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

public class BluetoothSettings
{
    public BluetoothSettings()
    {
        PairedDevices = new ArrayList<>();
        AvailableDevices = new ArrayList<>();
    }

    public boolean IsEnabled;
    public boolean IsDiscovering;
    public ArrayList<BluetoothDeviceInfo> PairedDevices;
    public ArrayList<BluetoothDeviceInfo> AvailableDevices;

    public void AddPairedDevice(BluetoothDevice device, boolean isCurrentlyConnected)
    {
        // No RSSI is passed in, so Short.MIN_VALUE (-32768) is stored as the unknown-signal
        // marker, and readers must check for it.
        final short unknownRssiValue = Short.MIN_VALUE;
        final BluetoothDeviceInfo newDevice = new BluetoothDeviceInfo(device, unknownRssiValue);
        newDevice.IsConnected = isCurrentlyConnected;
        PairedDevices.add(newDevice);
    }
}
