/*
 * Wraps a ConnectionStream as one shared stream of incoming messages, plus helpers that send
 * server events. The incoming stream is built once in the constructor with publish(), so nothing
 * is read until connect() is called, and subscribers must attach before then to see every message.
 * Reading ends when close() signals the stop subject or a Disconnect message arrives. Either way,
 * onDisconnect listeners are notified and the stream is closed. The send methods write straight to
 * the ConnectionStream without checking whether the connection is open.
 */
package com.renratro.screenshare;

import com.renratro.screenshare.connection.ConnectionStream;
import com.renratro.screenshare.encoding.IImageEncoder;
import com.renratro.screenshare.encoding.JpegEncoder;
import com.renratro.screenshare.messages.ClientMessageType;
import com.renratro.screenshare.messages.FromMessage;
import com.renratro.screenshare.messages.Message;
import com.renratro.screenshare.messages.ServerMessageType;
import com.renratro.screenshare.screencapture.Screenshot;

import java.io.Closeable;
import java.nio.ByteBuffer;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.observables.ConnectableObservable;
import rx.subjects.PublishSubject;

public class RemoteConnection implements Closeable {
    /**
     * Handle returned by connect(); it is null before the first connect and after close().
     */
    private Subscription mSubscription;

    /**
     * Emitting here ends the read stream through takeUntil, but only once connect() has subscribed
     * to it, because the subject does not replay earlier emissions.
     */
    private PublishSubject<Void> mOnStopService = PublishSubject.create();
    private PublishSubject<Void> mOnConnected = PublishSubject.create();
    private PublishSubject<Void> mOnDisconnected = PublishSubject.create();

    private IImageEncoder mImageEncoder = new JpegEncoder();
    private final ConnectionStream mConnectionStream;

    private final ConnectableObservable<Message> mConnectableObservable;

    public RemoteConnection(ConnectionStream connectionStream) {
        mConnectionStream = connectionStream;

        mConnectableObservable =
                mConnectionStream.read()
                    .takeUntil(mOnStopService)
                    .takeUntil(new Func1<Message, Boolean>() {
                        @Override
                        public Boolean call(Message message) {
                            return (message.MessageType == ClientMessageType.Disconnect.value);
                        }
                    })
                    .doAfterTerminate(new Action0() {
                        @Override
                        public void call() {
                            mOnDisconnected.onNext(null);

                            try {
                                mConnectionStream.close();
                            } catch (Throwable ignored) { }
                        }
                    })
                    .publish();
    }


    public void setImageEncoder(IImageEncoder aEncoder) {
        mImageEncoder = aEncoder;
    }

    public void connect() {
        // close() clears any earlier subscription first; its stop emission happens before the new
        // subscription exists, so it does not end the read that is about to start.
        close();
        mSubscription = mConnectableObservable.connect();
        mOnConnected.onNext(null);
    }

    public Observable<Void> onConnected() {
        return mOnConnected;
    }

    @Override
    public void close() {
        mOnStopService.onNext(null);

        // The guard skips unsubscribing when connect() was never called or the handle is already
        // released.
        if (isConnected()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    public boolean isConnected() {
        return mSubscription != null && !mSubscription.isUnsubscribed();
    }

    public Observable<Message> onMessage() {
        return mConnectableObservable;
    }

    /**
     * Filters by the numeric message type. onExceptionResumeNext turns an Exception from the
     * shared stream into a quiet completion for this subscriber, while non-Exception Throwables
     * still propagate.
     */
    public Observable<Message> onMessage(final ClientMessageType messageType) {
        return mConnectableObservable
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        return message.MessageType == messageType.value;
                    }
                })
                .onExceptionResumeNext(Observable.<Message>empty());
    }

    /**
     * Builds a T through its public no-arg constructor and lets it parse the message. Any failure
     * to instantiate or parse yields null, which the filter drops, so a bad payload is skipped
     * without an error.
     */
    public <T extends FromMessage> Observable<T> onMessage(final Class<T> clazz, ClientMessageType messageType) {
        return onMessage(messageType)
                .map(new Func1<Message, T>() {
                    @Override
                    public T call(Message message) {
                        T result;

                        try {
                            result = clazz.newInstance();
                            result.fromMessage(message);
                        } catch (Throwable throwable) {
                            result = null;
                        }

                        return result;
                    }
                })
                .filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T result) {
                        return result != null;
                    }
                });
    }

    public void sendScreenUpdate(Screenshot aScreenshot) {
        // The encoder is the one set by setImageEncoder, or a JpegEncoder by default.
        ByteBuffer image = mImageEncoder.encode(aScreenshot);
        mConnectionStream.writeImage(ServerMessageType.ScreenUpdate, image);
    }

    public void sendScreenOrientation(int aDisplayRotation) {
        mConnectionStream.write(ServerMessageType.Orientation, aDisplayRotation);
    }

    public void sendStartEvent(int aScreenWidth, int aScreenHeight, int aOrientation) {
        mConnectionStream.write(ServerMessageType.Start, aScreenWidth, aScreenHeight, aOrientation);
    }

    public void sendDrawStateEvent(boolean enableDraw) {
        // The boolean goes out as the int 1 or 0, and sendControlStateEvent uses the same
        // encoding.
        mConnectionStream.write(ServerMessageType.DrawState, (enableDraw) ? 1 : 0);
    }

    public void sendControlStateEvent(boolean enableTouch) {
        mConnectionStream.write(ServerMessageType.ControlState, (enableTouch) ? 1 : 0);
    }

    /**
     * Emits from doAfterTerminate each time the read stream ends.
     */
    public Observable<Void> onDisconnect() {
        return mOnDisconnected;
    }
}
