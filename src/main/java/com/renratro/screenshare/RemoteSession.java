/*
 * Runs one screen-share session. start() builds a connection from the settings, wires a disconnect
 * handler and the session subscriptions, connects, dispatches a Start analytics event, and sends
 * the start event with the screen size and rotation. The disconnect handler runs the caller's
 * completion action and then stop(), which closes and drops the connection. stop() does nothing
 * when there is no connection. Orientation changes are forwarded only while connected.
 */
package com.renratro.screenshare;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.screenshare.connection.ConnectionStream;
import com.renratro.screenshare.connection.ConnectionStreamFactory;
import com.renratro.screenshare.display.RotationProvider;
import com.renratro.screenshare.encoding.JpegEncoder;
import com.renratro.screenshare.sessionsubscriptions.SessionSubscription;

import java.util.Date;

import rx.functions.Action0;
import rx.functions.Action1;

public class RemoteSession {
    private AnalyticsBuilder mAnalyticsBuilder;
    private final ConnectionStreamFactory mConnectionStreamFactory;
    private RemoteConnection mRemoteConnection;
    private RotationProvider mRotationProvider;
    private SessionSubscription[] mSessionSubscriptions;

    public RemoteSession(
            AnalyticsDispatcher analyticsDispatcher,
            final ConnectionStreamFactory connectionStreamFactory,
            RotationProvider rotationProvider,
            SessionSubscription[] sessionSubscriptions) {

        // Analytics events from this class are scoped under "Session".
        mAnalyticsBuilder = AnalyticsBuilder.from(analyticsDispatcher).createScoped("Session");
        mConnectionStreamFactory = connectionStreamFactory;
        mRotationProvider = rotationProvider;
        mSessionSubscriptions = sessionSubscriptions;
    }

    public void start(final Action0 doOnComplete, final SessionSettings sessionSettings) throws Exception {

        // If the stream or connection cannot be created, the completion action still runs before
        // the error is rethrown, so the caller's completion handling is not skipped.
        try {
            final ConnectionStream connectionStream = mConnectionStreamFactory.create(sessionSettings);
            mRemoteConnection = new RemoteConnection(connectionStream);
        }
        catch(Throwable ex) {
            doOnComplete.call();
            throw ex;
        }

        mRemoteConnection.setImageEncoder(new JpegEncoder());

        // wire doOnComplete action
        mRemoteConnection.onDisconnect().subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        doOnComplete.call();
                        RemoteSession.this.stop();
                    }
                });

        // setup subscriptions
        for(SessionSubscription sessionSubscription : mSessionSubscriptions) {
            sessionSubscription.subscribe(mRemoteConnection);
        }

        mRemoteConnection.connect();

        mAnalyticsBuilder.
                withExtra("SessionStartTime", new Date()).
                dispatch("Start");

        int rotation = mRotationProvider.GetCurrentDisplayRotation();
        // ScreenResolution.x is sent as the width and y as the height.
        mRemoteConnection.sendStartEvent(
                sessionSettings.ScreenResolution.x,
                sessionSettings.ScreenResolution.y,
                rotation);
    }

    public void stop() {
        if (mRemoteConnection != null) {
            mRemoteConnection.close();
            mRemoteConnection = null;
        }
    }

    public void notifyOrientationChanged() {
        // The rotation is always read, but it is sent only while a connection exists and is
        // connected.
        int rotation = mRotationProvider.GetCurrentDisplayRotation();
        if (isConnected())
        {
            mRemoteConnection.sendScreenOrientation(rotation);
        }
    }

    private boolean isConnected() {
        return mRemoteConnection != null && mRemoteConnection.isConnected();
    }
}
