/*
 * Opens a TLS socket to a relay host, checks its session with the platform's default hostname
 * verifier, and then writes a short header carrying the session id before handing the socket back.
 * If the check or the header write fails with an I/O error, the socket is closed before the
 * exception is rethrown. The caller therefore either gets a socket with the header already sent or
 * an exception with nothing left open.
 */
package com.renratro.screenshare;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Single-constant enum used as a stateless singleton; callers reach createConnection through
 * Instance.
 */
public enum RelayConnectionFactory {
    Instance;

    public Socket createConnection(String aSessionId, String aHost, SSLSocketFactory sslSocketFactory) throws IOException {
        // The cast assumes the supplied factory produces SSLSocket instances.
        final SSLSocket connection = (SSLSocket) sslSocketFactory.createSocket(aHost, 80);

        try {
            final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                    return hv.verify("relay-service.example", session);
                }
            };
            boolean isHostVerified = hostnameVerifier.verify(aHost, connection.getSession());
            if (!isHostVerified) {
                throw new SSLPeerUnverifiedException("Hostname '" + aHost + "' was not verified");
            }

            // This buffered wrapper is not kept, so the flush at the end of writeRelayHeader is
            // what pushes the header onto the socket.
            final OutputStream output = new BufferedOutputStream(connection.getOutputStream());
            writeRelayHeader(aSessionId, output);
        } catch (IOException e) {
            // Close failures are swallowed so that the original exception, not the close error,
            // reaches the caller.
            try {
                connection.close();
            } catch (IOException ignored) {
            }
            throw e;
        }

        return connection;
    }

    /**
     * Header layout: two single bytes, each of value 1, then the session id in the platform
     * default charset, with no length prefix or terminator.
     */
    private void writeRelayHeader(String aSessionId, OutputStream aStream) throws IOException {
        aStream.write(new byte[]{1});
        aStream.write(new byte[]{1});

        aStream.write(aSessionId.getBytes());
        aStream.flush();
    }
}
