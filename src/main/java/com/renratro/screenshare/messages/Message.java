package com.renratro.screenshare.messages;

import java.nio.ByteBuffer;

/**
 * One framed message: an int type and its payload (little-endian), as read from the relay.
 */
public class Message {
    public final int MessageType;
    public final ByteBuffer Payload;

    public Message(int messageType, ByteBuffer payload) {
        MessageType = messageType;
        Payload = payload;
    }
}
