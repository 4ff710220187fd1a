/*
 * Event produced when GATT service discovery finishes, holding the GATT client and status code.
 */
package com.renratro.ble.Events;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import com.renratro.ble.Events.Contracts.GattEvent;
import com.renratro.ble.Events.Contracts.GattStatusEvent;

public class ServicesDiscovered implements GattEvent, GattStatusEvent {
    private final BluetoothGatt gatt;
    private final int gattStatus;

    public ServicesDiscovered(BluetoothGatt gatt, int gattStatus) {
        this.gatt = gatt;
        this.gattStatus = gattStatus;
    }

    @Override
    public BluetoothGatt getGatt() {
        return gatt;
    }

    @Override
    public int getStatus() {
        return gattStatus;
    }

    @Override
    public String toString() {
        // Reads the services from the GATT client at the moment toString runs. Each UUID is
        // followed by a comma, so two services print as "status:0 services:A,B," with a trailing
        // comma.
        StringBuilder services = new StringBuilder();
        for (BluetoothGattService service : getGatt().getServices())
            services.append(service.getUuid() + ",");

        return String.format("status:%s services:%s", getStatus(), services.toString());
    }
}
