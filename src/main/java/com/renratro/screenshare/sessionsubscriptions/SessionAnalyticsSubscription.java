/*
 * Only the message stream's terminal event matters. Individual messages are discarded by a no-op
 * action. The dispatcher is scoped once in the constructor, and each terminal event builds a fresh
 * builder from it so extras do not carry over between dispatches.
 */
package com.renratro.screenshare.sessionsubscriptions;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.screenshare.Actions;
import com.renratro.screenshare.RemoteConnection;

import java.io.IOException;
import java.util.Date;

import org.slf4j.Logger;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Listens for the end of the RemoteConnection's message stream and dispatches
 * session analytics: "End" when it completes, "Error" (also logged) when it fails.
 */
public class SessionAnalyticsSubscription implements SessionSubscription {

	final Logger logger;
	private final AnalyticsDispatcher mAnalyticsDispatcher;

	public SessionAnalyticsSubscription(Logger logger, AnalyticsDispatcher analyticsDispatcher) {
		this.logger = logger;
		// Every event from this class is dispatched under the "Session" scope.
		mAnalyticsDispatcher = AnalyticsBuilder.from(analyticsDispatcher)
				.createScoped("Session")
				.build();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void subscribe(final RemoteConnection remoteConnection) {
		remoteConnection.onMessage()
				.subscribe(
					Actions.noop(),
					new Action1<Throwable>() {
						@Override
						public void call(Throwable ex) {
							// Records when the session ended and the exception message, which may
							// be null for exceptions created without one.
							AnalyticsBuilder.from(mAnalyticsDispatcher)
								.withExtra("SessionEndTime", new Date())
								.withExtra("ErrorMessage", ex.getMessage())
								.dispatch("Error");
							// Network failures are logged as warnings and anything else as errors.
							// Both cases dispatch the same "Error" event.
							if (ex instanceof IOException) {
								logger.warn("ScreenShare: session has ended due to network error", ex);
							} else {
								logger.error("ScreenShare: Session has ended due to unexpected error", ex);
							}
						}
					},
					new Action0() {
						@Override
						public void call() {
							// Normal completion records only the end time.
							AnalyticsBuilder.from(mAnalyticsDispatcher)
									.withExtra("SessionEndTime", new Date())
									.dispatch("End");
						}
					}
				);
	}

}
