/*
 * Bluetooth name and address of a car device, which CarRepository saves as JSON under a car id.
 */
package com.renratro.solutohome.car;

public class CarBluetoothDevice {
    public String BluetoothName;
    public String BluetoothAddress;

    public CarBluetoothDevice(){}
    public CarBluetoothDevice(String bluetoothName, String bluetoothAddress) {
        BluetoothName = bluetoothName;
        BluetoothAddress = bluetoothAddress;
    }
}
