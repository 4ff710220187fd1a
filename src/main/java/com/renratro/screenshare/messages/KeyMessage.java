package com.renratro.screenshare.messages;

/**
 * A key press on the shared device: an Android key code (for example KeyEvent.KEYCODE_BACK).
 */
public class KeyMessage implements FromMessage {
    public int key;

    @Override
    public void fromMessage(Message message) {
        key = message.Payload.getInt(0);
    }
}
