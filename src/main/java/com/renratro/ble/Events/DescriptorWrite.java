package com.renratro.ble.Events;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

import com.renratro.ble.Events.Contracts.GattEvent;
import com.renratro.ble.Events.Contracts.GattStatusEvent;

/**
 * Result of a descriptor write: the descriptor and the status it completed with.
 */
public class DescriptorWrite implements GattEvent, GattStatusEvent {
    private final BluetoothGatt gatt;
    private final int gattStatus;
    private final BluetoothGattDescriptor descriptor;

    public DescriptorWrite(BluetoothGatt gatt, int gattStatus, BluetoothGattDescriptor descriptor) {
        this.gatt = gatt;
        this.gattStatus = gattStatus;
        this.descriptor = descriptor;
    }

    @Override
    public BluetoothGatt getGatt() {
        return gatt;
    }

    @Override
    public int getStatus() {
        return gattStatus;
    }

    public BluetoothGattDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public String toString() {
        return String.format("status:%s descriptor:%s", getStatus(), getDescriptor().getUuid());
    }
}
