/*
 * Frames outgoing messages and writes them on a single background thread, so writes happen in call
 * order and never block the caller. Failures are reported through onError instead of being thrown.
 */
package com.renratro.screenshare;

import java.io.BufferedOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RemoteMessageWriter {

    private final BufferedOutputStream mOutput;
    private final PublishSubject<Throwable> errorSubject = PublishSubject.create();

    private final ExecutorService mRemoteConnectionExecutor = Executors.newSingleThreadExecutor();

    public RemoteMessageWriter(BufferedOutputStream outputStream) {
        mOutput = outputStream;
    }

    public void writeMessage(final int aMessageType, final ByteBuffer aPayload) {
        mRemoteConnectionExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The header matches what RemoteMessageReader expects: little-endian type,
                    // then length, with the length taken from the buffer's capacity.
                    mOutput.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                            .putInt(aMessageType)
                            .putInt(aPayload.capacity())
                            .array());

                    // Writes the whole backing array and ignores position and limit, so the buffer
                    // must be array-backed with an array length equal to its capacity.
                    mOutput.write(aPayload.array());
                    mOutput.flush();
                }catch(Throwable error) {
                    // The error is emitted on the executor thread and is lost if nobody is
                    // subscribed at that moment; later messages still try to write.
                    errorSubject.onNext(error);
                }
            }
        });
    }

    public Observable<Throwable> onError() {
        return errorSubject;
    }
}
