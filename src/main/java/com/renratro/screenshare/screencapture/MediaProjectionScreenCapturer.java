/*
 * Turns the provider's stream of screenshots into the pull-style takeScreenshot call. The
 * constructor subscribes once, and each emitted screenshot overwrites one shared field that
 * takeScreenshot reads back. Stream errors are only logged and do not clear the field. close ends
 * the subscription.
 */
package com.renratro.screenshare.screencapture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.functions.Action1;

/**
 * ScreenshotCapturer for MediaProjection, where we don't take the screenshot ourselves:
 * it only keeps the latest screenshot delivered by the ScreenshotsProvider.
 */
public class MediaProjectionScreenCapturer implements ScreenshotCapturer {

    /**
     * Volatile so that a frame written on the subscription's callback thread is visible to
     * whichever thread calls takeScreenshot. It stays null until the first frame arrives.
     */
    private volatile Screenshot mCurrentScreenshot = null;
    private Logger mLogger = LoggerFactory.getLogger(MediaProjectionScreenCapturer.class);
    private final Subscription screenshotSubscribtion;

    public MediaProjectionScreenCapturer(ScreenshotsProvider screenshotsProvider) {
        screenshotSubscribtion = screenshotsProvider
                .onScreenshot()
                .subscribe(
                        new Action1<Screenshot>() {
                            @Override
                            public void call(Screenshot screenshot) {
                                mCurrentScreenshot = screenshot;
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mLogger.warn("Error getting screenshot update from MediaProjectionScreenshotsProvider", throwable);
                            }
                        }
                );
    }

    @Override
    public Screenshot takeScreenshot() {
        // Returns the last delivered frame, or null before any has arrived. The same instance is
        // returned again until a newer frame replaces it.
        return mCurrentScreenshot;
    }

    @Override
    public void close() {
        // After this, the field keeps its last value but is no longer updated.
        screenshotSubscribtion.unsubscribe();
    }
}
