package com.renratro.screenshare.sessionsubscriptions;

import com.renratro.screenshare.RemoteConnection;
import com.renratro.screenshare.screencapture.Screenshot;
import com.renratro.screenshare.screencapture.ScreenshotCapturer;

import org.slf4j.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * While connected, sends the capturer's latest screenshot at a fixed interval, skipping frames
 * whose pixels did not change since the last one sent.
 */
public class ScreenUpdatesSubscription implements SessionSubscription {

	final Logger logger;
	private final ScreenshotCapturer mScreenshotCapturer;
	private final long mIntervalMillis;
	private String mLastSentMd5;

	public ScreenUpdatesSubscription(Logger logger, ScreenshotCapturer screenshotCapturer, long intervalMillis) {
		this.logger = logger;
		mScreenshotCapturer = screenshotCapturer;
		mIntervalMillis = intervalMillis;
	}

	@Override
	public void subscribe(final RemoteConnection remoteConnection) {
		remoteConnection.onConnected()
				.switchMap(new Func1<Void, Observable<Long>>() {
					@Override
					public Observable<Long> call(Void aVoid) {
						mLastSentMd5 = null;
						return Observable.interval(mIntervalMillis, TimeUnit.MILLISECONDS)
								.takeUntil(remoteConnection.onDisconnect());
					}
				})
				.subscribe(new Action1<Long>() {
					@Override
					public void call(Long tick) {
						Screenshot screenshot = mScreenshotCapturer.takeScreenshot();
						if (screenshot == null || !screenshot.isValid() || screenshot.md5.equals(mLastSentMd5)) {
							return;
						}
						try {
							remoteConnection.sendScreenUpdate(screenshot);
							mLastSentMd5 = screenshot.md5;
						} catch (RuntimeException e) {
							logger.warn("ScreenShare: could not send a screen update", e);
						}
					}
				});
	}
}
