package com.renratro.screenshare.messages;

/**
 * Types of the messages this device sends through the relay to the technician's side.
 */
public enum ServerMessageType {
    /** width, height, rotation */
    Start(101),
    /** JPEG image */
    ScreenUpdate(102),
    /** rotation */
    Orientation(103),
    /** 1 when drawing on the screen is enabled, else 0 */
    DrawState(104),
    /** 1 when remote control is enabled, else 0 */
    ControlState(105);

    public final int value;

    ServerMessageType(int value) {
        this.value = value;
    }
}
