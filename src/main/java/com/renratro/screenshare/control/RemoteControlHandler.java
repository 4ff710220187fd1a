package com.renratro.screenshare.control;

import com.renratro.screenshare.messages.TouchMessage;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Carries out the technician's touch and key messages. Input that is not permitted or fails is
 * dropped and logged; the session goes on.
 */
public class RemoteControlHandler {
    private static final Logger logger = LoggerFactory.getLogger(RemoteControlHandler.class);

    private final InputInjector mInputInjector;

    @Inject
    public RemoteControlHandler(InputInjector inputInjector) {
        mInputInjector = inputInjector;
    }

    public void onKeyCommand(int key) {
        try {
            if (!mInputInjector.injectKey(key)) {
                logger.warn("ScreenShare: key " + key + " was not injected");
            }
        } catch (RuntimeException e) {
            logger.error("ScreenShare: key injection failed", e);
        }
    }

    public void touchEvent(TouchMessage touch) {
        if (touch == null) {
            return;
        }
        try {
            if (!mInputInjector.injectTouch(touch.action, touch.x, touch.y)) {
                logger.warn("ScreenShare: touch was not injected");
            }
        } catch (RuntimeException e) {
            logger.error("ScreenShare: touch injection failed", e);
        }
    }
}
