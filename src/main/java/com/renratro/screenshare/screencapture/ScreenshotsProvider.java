package com.renratro.screenshare.screencapture;

import rx.Observable;

/**
 * A source of screenshots, delivered as the screen changes.
 */
public interface ScreenshotsProvider {
    Observable<Screenshot> onScreenshot();
}
