/*
 * Connects a remote session's drawing messages to the local draw handler. subscribe attaches four
 * message listeners, then reports the current draw permission whenever the connection is
 * established. Touch and settings messages go straight to the handler. A permission request is
 * recorded in analytics, waits on the permission stream, then starts the handler and sends the
 * result of that start as the draw state. A disconnect stops the handler.
 */
package com.renratro.screenshare.sessionsubscriptions;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.permissions.DrawPermission;
import com.renratro.screenshare.Actions;
import com.renratro.screenshare.RemoteConnection;
import com.renratro.screenshare.drawonscreen.DrawHandler;
import com.renratro.screenshare.messages.ClientMessageType;
import com.renratro.screenshare.messages.DrawSettingsMessage;
import com.renratro.screenshare.messages.DrawTouchMessage;
import com.renratro.screenshare.messages.Message;

import org.slf4j.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class DrawOnScreenSubscription implements SessionSubscription {

	final Logger logger;
	private final DrawHandler mDrawOnScreenHandler;
	private final DrawPermission mDrawPermission;
	private final AnalyticsBuilder drawAnalytics;

	public DrawOnScreenSubscription(Logger logger,
									DrawHandler drawOnScreenHandler,
									DrawPermission drawPermission,
									AnalyticsBuilder analyticsBuilder) {

		this.logger = logger;
		mDrawOnScreenHandler = drawOnScreenHandler;
		mDrawPermission = drawPermission;
		// All analytics events from this class are dispatched under the "DrawOnScreen" scope.
		drawAnalytics = analyticsBuilder.createScoped("DrawOnScreen");
	}

	@Override
	public void subscribe(final RemoteConnection remoteConnection) {
		subscribeToDrawTouchCommand(remoteConnection);
		subscribeToDrawSettingsCommand(remoteConnection);
		subscribeToRequestDrawPermissions(remoteConnection);
		subscribeToEndOfSession(remoteConnection);

        remoteConnection.onConnected()
			.subscribe(new Action1<Void>() {
				@Override
				public void call(Void aVoid) {
					// Reports the permission as it stands at connect time. It does not report
					// whether the drawing overlay is running.
					remoteConnection.sendDrawStateEvent(mDrawPermission.isPermitted());
				}
			});
	}

	private void subscribeToDrawTouchCommand(RemoteConnection remoteConnection) {
		remoteConnection.onMessage(DrawTouchMessage.class, ClientMessageType.DrawTouchEvent)
			.subscribe(new Action1<DrawTouchMessage>() {
				@Override
				public void call(DrawTouchMessage drawTouchCommand) {
					mDrawOnScreenHandler.touchEvent(drawTouchCommand);
				}
			});
	}

	private void subscribeToDrawSettingsCommand(RemoteConnection remoteConnection) {
		remoteConnection.onMessage(DrawSettingsMessage.class, ClientMessageType.DrawSettingsEvent)
			.subscribe(new Action1<DrawSettingsMessage>() {
				@Override
				public void call(DrawSettingsMessage drawSetting) {
					mDrawOnScreenHandler.changeSettings(drawSetting);
				}
			});
	}

	private void subscribeToRequestDrawPermissions(final RemoteConnection remoteConnection) {
		// Each request first dispatches "RequestReceived". switchMap then drops the wait on any
		// earlier request's permission stream, so only the newest request is acted on.
		remoteConnection.onMessage(ClientMessageType.RequestDrawPermissions)
				.doOnNext(new Action1<Message>() {
					@Override
					public void call(Message message) {
						drawAnalytics.dispatch("RequestReceived");
					}
				})
				.switchMap(new Func1<Message, Observable<Boolean>>() {
					@Override
					public Observable<Boolean> call(Message message) {
						return mDrawPermission.onPermission();
					}
				})
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean isOverlayStarted) {
						// The emitted boolean is ignored. The state sent back is whatever start()
						// returns, and it is sent on every permission emission.
						remoteConnection.sendDrawStateEvent(mDrawOnScreenHandler.start());
					}
				}, Actions.noop());
	}

	private void subscribeToEndOfSession(RemoteConnection remoteConnection) {
		remoteConnection.onDisconnect()
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// Stopping on disconnect ensures drawing does not outlive the session.
						mDrawOnScreenHandler.stop();
					}
				});
	}

}
