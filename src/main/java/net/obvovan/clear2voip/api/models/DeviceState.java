/*
 * Integer codes for headset, Bluetooth and earpiece device events, held as public static constants
 * on an abstract class.
 */
package net.obvovan.clear2voip.api.models;

public abstract class DeviceState {
    public static final int HeadsetChanged = 1;
    public static final int BluetoothEnabled = 2;
    public static final int BluetoothDisable = 3;
    public static final int BluetoothOff = 5;
    public static final int BluetoothOn = 4;
    public static final int EarpieceOn = 5;
}
