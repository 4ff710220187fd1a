/*
 * Forwards remote touch and key messages to the control handler, and on connect reports whether
 * control is permitted. When a connect finds control permitted, a one-shot enabled signal fires
 * for anyone watching onEnabled. Errors from the connect chain are logged rather than propagated.
 */
package com.renratro.screenshare.sessionsubscriptions;

import com.renratro.screenshare.RemoteConnection;
import com.renratro.screenshare.control.RemoteControlHandler;
import com.renratro.screenshare.messages.ClientMessageType;
import com.renratro.screenshare.messages.KeyMessage;
import com.renratro.screenshare.messages.TouchMessage;
import com.renratro.screenshare.permissions.ControlPermission;

import org.slf4j.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.AsyncSubject;

public class ScreenControlSubscription implements SessionSubscription {

	/**
	 * An AsyncSubject emits only its last value, and only once it completes. Subscribers,
	 * including late ones, therefore get a single null followed by completion. If control is never
	 * permitted, they get nothing.
	 */
	private final AsyncSubject<Void> mEnabledSubject = AsyncSubject.create();

	final Logger logger;
	private final ControlPermission mControlPermission;
	private final RemoteControlHandler mRemoteControlHandler;

	public ScreenControlSubscription(Logger logger, ControlPermission controlPermission,
									 RemoteControlHandler remoteControlHandler) {
        this.logger = logger;
        mControlPermission = controlPermission;
		mRemoteControlHandler = remoteControlHandler;
	}

	/**
	 * Exposed as an Observable so callers can only listen and cannot emit on the subject.
	 */
	public Observable<Void> onEnabled() {
		return mEnabledSubject;
	}

	@Override
	public void subscribe(final RemoteConnection remoteConnection) {
		subscribeToTouchCommand(remoteConnection);
		subscribeToKeyCommand(remoteConnection);

		remoteConnection.onConnected()
				.map(new Func1<Void, Boolean>() {
					@Override
					public Boolean call(Void aVoid) {
						// The permission is read at connect time, once per connect event.
						return mControlPermission.isPermitted();
					}
				})
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean isEnabled) {
						remoteConnection.sendControlStateEvent(isEnabled);
						if (isEnabled) {
							// Completing right after onNext fires the signal. Later permitted
							// connects still send the control state, but their onNext is ignored
							// because the subject has already completed.
							mEnabledSubject.onNext(null);
							mEnabledSubject.onCompleted();
						}
					}
				},
				new Action1<Throwable>() {
					@Override
					public void call(Throwable error) {
						logger.error("Error occurred while enabling screen control", error);
					}
				});
	}

	private void subscribeToTouchCommand(RemoteConnection remoteConnection) {
		// Each touch message is passed on whole. This method performs no permission check itself.
		remoteConnection.onMessage(TouchMessage.class, ClientMessageType.TouchEvent)
				.subscribe(new Action1<TouchMessage>() {
					@Override
					public void call(TouchMessage touchMessage) {
						mRemoteControlHandler.touchEvent(touchMessage);
					}
				});
	}

	private void subscribeToKeyCommand(RemoteConnection remoteConnection) {
		remoteConnection.onMessage(KeyMessage.class, ClientMessageType.KeyEvent)
				.subscribe(new Action1<KeyMessage>() {
					@Override
					public void call(KeyMessage keyMessage) {
						// Only the key field of the message reaches the handler.
						mRemoteControlHandler.onKeyCommand(keyMessage.key);
					}
				});
	}

}
