package com.renratro.screenshare.messages;

/**
 * Types of the messages the technician's side sends through the relay to this device.
 */
public enum ClientMessageType {
    TouchEvent(1),
    KeyEvent(2),
    Disconnect(3),
    DrawTouchEvent(4),
    DrawSettingsEvent(5),
    RequestDrawPermissions(6);

    public final int value;

    ClientMessageType(int value) {
        this.value = value;
    }
}
