/*
 * Declares the reactive contract for one BLE device connection. Connect and disconnect events
 * arrive as streams. Each GATT operation returns an Observable of its own event type: service
 * discovery, characteristic reads and writes, and turning on notifications or indications.
 * isConnected gives a synchronous check beside the streams.
 */
package com.renratro.ble.Contracts;

import android.bluetooth.BluetoothGattCharacteristic;

import com.renratro.ble.Events.CharacteristicRead;
import com.renratro.ble.Events.CharacteristicWrite;
import com.renratro.ble.Events.DeviceConnected;
import com.renratro.ble.Events.DeviceDisconnected;
import com.renratro.ble.Events.Indications;
import com.renratro.ble.Events.Notifications;
import com.renratro.ble.Events.ServicesDiscovered;

import rx.Observable;

public interface BleConnection {
    Observable<DeviceConnected> onDeviceConnected();
    Observable<DeviceDisconnected> onDeviceDisconnected();

    Observable<ServicesDiscovered> discoverServices();
    Observable<CharacteristicWrite> writeCharacteristic(BluetoothGattCharacteristic characteristic);
    Observable<CharacteristicRead> readCharacteristic(BluetoothGattCharacteristic characteristic);
    boolean isConnected();

    Observable<Notifications> enableNotifications(BluetoothGattCharacteristic characteristic);
    Observable<Indications> enableIndications(BluetoothGattCharacteristic characteristic);
}
