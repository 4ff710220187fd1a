package com.renratro.screenshare.sessionsubscriptions;

import com.renratro.screenshare.RemoteConnection;

/**
 * One concern of a remote session, wired to the connection before it connects.
 */
public interface SessionSubscription {
	void subscribe(RemoteConnection remoteConnection);
}
