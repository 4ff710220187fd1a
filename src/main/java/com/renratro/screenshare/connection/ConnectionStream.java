package com.renratro.screenshare.connection;

import com.renratro.screenshare.RemoteMessageReader;
import com.renratro.screenshare.RemoteMessageWriter;
import com.renratro.screenshare.messages.Message;
import com.renratro.screenshare.messages.ServerMessageType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import rx.Observable;

/**
 * The framed message stream of one relay socket: messages are read with RemoteMessageReader and
 * written, in order, with RemoteMessageWriter.
 */
public class ConnectionStream implements Closeable {
    private final Socket mSocket;
    private final BufferedInputStream mInput;
    private final RemoteMessageWriter mWriter;

    public ConnectionStream(Socket socket) throws IOException {
        mSocket = socket;
        mInput = new BufferedInputStream(socket.getInputStream());
        mWriter = new RemoteMessageWriter(new BufferedOutputStream(socket.getOutputStream()));
    }

    /**
     * Reading starts on subscription and goes on until the stream ends or fails.
     */
    public Observable<Message> read() {
        return RemoteMessageReader.read(mInput);
    }

    /**
     * Writes a message whose payload is the given ints, little-endian.
     */
    public void write(ServerMessageType type, int... values) {
        ByteBuffer payload = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : values) {
            payload.putInt(value);
        }
        mWriter.writeMessage(type.value, payload);
    }

    /**
     * The whole backing array of the buffer is sent as the payload.
     */
    public void writeImage(ServerMessageType type, ByteBuffer image) {
        mWriter.writeMessage(type.value, image);
    }

    @Override
    public void close() throws IOException {
        mSocket.close();
    }
}
