package com.renratro.screenshare.messages;

/**
 * The pen for the following strokes: an ARGB colour and a stroke width in pixels.
 */
public class DrawSettingsMessage implements FromMessage {
    public int color;
    public int width;

    @Override
    public void fromMessage(Message message) {
        color = message.Payload.getInt(0);
        width = message.Payload.getInt(4);
    }
}
