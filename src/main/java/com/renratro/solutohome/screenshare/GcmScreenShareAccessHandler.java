package com.renratro.solutohome.screenshare;

import android.os.Bundle;

import com.renratro.solutohome.gcm.GcmRequestHandler;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the "startScreenShareNotification" push: its "Data" extra is the serialized session
 * request.
 */
public class GcmScreenShareAccessHandler implements GcmRequestHandler {
    private static final Logger logger = LoggerFactory.getLogger(GcmScreenShareAccessHandler.class);

    private final ScreenShareRequestHandler mScreenShareRequestHandler;

    @Inject
    public GcmScreenShareAccessHandler(ScreenShareRequestHandler screenShareRequestHandler) {
        mScreenShareRequestHandler = screenShareRequestHandler;
    }

    @Override
    public void handleRequest(Bundle data) {
        try {
            SessionRequest sessionRequest = new SessionRequestParser().parse(data.getString("Data"));
            mScreenShareRequestHandler.startScreenShareActivity(sessionRequest, "GCM");
        } catch (Exception e) {
            logger.error("Cannot retrieve Screen Share request details from push", e);
        }
    }
}
