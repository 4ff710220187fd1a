/*
 * Reads the state of the device's default Bluetooth adapter into a new Bluetooth object. It
 * returns null when no adapter exists or when reading the state throws SecurityException.
 */
package com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth;

import android.bluetooth.BluetoothAdapter;

public class BluetoothDataRetriever
{
    public Bluetooth retrieveSettings()
    {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Bluetooth bluetoothSettings = null;
        // getDefaultAdapter returns null on hardware without Bluetooth, so callers must handle a
        // null result.
        if (bluetoothAdapter == null)
        {
            bluetoothSettings = null;
        }
        else
        {
            try
            {
                bluetoothSettings = new Bluetooth();
                bluetoothSettings.State = bluetoothAdapter.getState();
            }
            catch (SecurityException e)
            {
                bluetoothSettings = null;
            }
        }
        return bluetoothSettings;
    }
}
