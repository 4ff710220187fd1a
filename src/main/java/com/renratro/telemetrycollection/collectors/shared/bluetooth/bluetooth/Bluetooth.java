package com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth;

import java.io.Serializable;

public class Bluetooth implements Serializable
{
    /**
     * The adapter state, one of BluetoothAdapter.STATE_*.
     */
    public int State;
}
