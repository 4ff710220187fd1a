/*
 * Turns a blocking input stream into an ongoing Observable of framed messages, read on the io
 * scheduler. Each frame is an 8-byte little-endian header, holding the type and then the payload
 * length, followed by exactly that many payload bytes. repeat subscribes again after each message,
 * so reading continues until a read fails and the error ends the stream.
 */
package com.renratro.screenshare;

import com.renratro.screenshare.messages.Message;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RemoteMessageReader {

    public static Observable<Message> read(final BufferedInputStream inputStream)
    {
        return
            Observable.fromCallable(new Callable<Message>() {
                @Override
                public Message call() throws Exception {
                    return readNextMessage(inputStream);
                }
            })
            .subscribeOn(Schedulers.io())
            .repeat(Schedulers.io())
        ;
    }

    private static Message readNextMessage(BufferedInputStream inputStream) throws IOException {
        // For example, the header bytes 03 00 00 00 10 00 00 00 give type 3 and a size of 16.
        ByteBuffer header = ByteBuffer.wrap(readPayloadBytes(inputStream, 8)).order(ByteOrder.LITTLE_ENDIAN);

        int messageType = header.getInt();
        int size = header.getInt();
        // A negative length is rejected. A size of 0 is allowed and gives an empty payload.
        if (size < 0) {
            throw new IOException("Invalid payload size " + size);
        }

        byte[] received = readPayloadBytes(inputStream, size);

        // The payload buffer is little-endian, starts at position 0, and has a capacity equal to
        // size.
        ByteBuffer payload = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        byte[] payloadArray = payload.array();
        System.arraycopy(received, 0, payloadArray, 0, size);

        return new Message(messageType, payload);
    }

    /**
     * Loops because read may return fewer bytes than requested. The initial capacity is capped at
     * 8192 so a large declared size is not preallocated at once, and an end of stream partway
     * through a frame throws.
     */
    private static byte[] readPayloadBytes(BufferedInputStream inputStream, int size) throws IOException {
        ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(size, 8192));
        byte[] chunk = new byte[8192];
        int remaining = size;
        while (remaining > 0) {
            int count = inputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (count == -1) {
                throw new IOException("End of stream");
            }
            received.write(chunk, 0, count);
            remaining -= count;
        }
        return received.toByteArray();
    }
}
