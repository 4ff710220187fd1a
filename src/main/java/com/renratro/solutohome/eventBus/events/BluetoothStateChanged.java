package com.renratro.solutohome.eventBus.events;

public class BluetoothStateChanged {
    /**
     * One of the BluetoothAdapter STATE_* values.
     */
    public final int state;

    public BluetoothStateChanged(int state) {
        this.state = state;
    }
}
