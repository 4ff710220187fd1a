package com.renratro.screenshare.connection;

import com.datatheorem.android.trustkit.TrustKit;
import com.renratro.screenshare.RelayConnectionFactory;
import com.renratro.screenshare.SessionSettings;

import java.io.IOException;

/**
 * Opens the relay connection of a session over TLS, checked by TrustKit for the relay host the
 * session names, and wraps it in a ConnectionStream.
 */
public class ConnectionStreamFactory {
    private final TrustKit mTrustKit;

    public ConnectionStreamFactory(TrustKit trustKit) {
        mTrustKit = trustKit;
    }

    /**
     * Connects, verifies the relay's certificate and sends the relay header before returning.
     */
    public ConnectionStream create(SessionSettings sessionSettings) throws IOException {
        return new ConnectionStream(RelayConnectionFactory.Instance.createConnection(
                sessionSettings.SessionId, sessionSettings.RelayHost, mTrustKit.getSSLSocketFactory(sessionSettings.RelayHost)));
    }
}
