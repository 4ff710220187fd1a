/*
 * Marks an event that reports an integer GATT operation status code.
 */
package com.renratro.ble.Events.Contracts;

public interface GattStatusEvent {
    int getStatus();
}
