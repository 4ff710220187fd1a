package com.renratro.screenshare.messages;

/**
 * A point of a stroke drawn on the shared screen: a MotionEvent action (down starts a stroke) and
 * the point, in pixels of the portrait screen the session started with.
 */
public class DrawTouchMessage extends TouchMessage {
}
