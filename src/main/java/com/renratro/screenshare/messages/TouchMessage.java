package com.renratro.screenshare.messages;

/**
 * A touch on the shared screen: a MotionEvent action and the point, in pixels of the portrait
 * screen the session started with.
 */
public class TouchMessage implements FromMessage {
    public int action;
    public int x;
    public int y;

    @Override
    public void fromMessage(Message message) {
        action = message.Payload.getInt(0);
        x = message.Payload.getInt(4);
        y = message.Payload.getInt(8);
    }
}
