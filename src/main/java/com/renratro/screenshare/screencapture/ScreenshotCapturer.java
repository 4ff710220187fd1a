package com.renratro.screenshare.screencapture;

/**
 * This is an abstraction for getting the current screen.
 * The MediaProjection API has its own screen grabbing, so we don't
 * do it manually there.
 */
public interface ScreenshotCapturer {
    /**
    * @return a screenshot of device screen or null if unable to capture device screen
     */
    Screenshot takeScreenshot();

    /**
     * Closes the screen grabber and releases what it holds.
     */
    void close();
}
