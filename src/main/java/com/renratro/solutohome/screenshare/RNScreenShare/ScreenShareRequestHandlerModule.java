/*
 * Exposes a JavaScript method, under the name ScreenShareRequestHandler, that parses a serialized
 * session request and passes it to the request handler with a trigger type fixed at construction.
 */
package com.renratro.solutohome.screenshare.RNScreenShare;

import com.renratro.solutohome.screenshare.ScreenShareRequestHandler;
import com.renratro.solutohome.screenshare.SessionRequest;
import com.renratro.solutohome.screenshare.SessionRequestParser;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScreenShareRequestHandlerModule extends ReactContextBaseJavaModule {

    private final String triggerType;
    private static final Logger logger = LoggerFactory.getLogger(ScreenShareRequestHandlerModule.class);
    private ScreenShareRequestHandler mScreenShareRequestHandler;

    public ScreenShareRequestHandlerModule(ReactApplicationContext reactContext, ScreenShareRequestHandler screenShareRequestHandler) {
        super(reactContext);
        triggerType = "Firebase";
        mScreenShareRequestHandler = screenShareRequestHandler;
    }

    @Override
    public String getName() {
        return "ScreenShareRequestHandler";
    }

    @ReactMethod
    public void startScreenShareActivity(String serializedScreenShareRequest) {
        try {
            // A new parser is created per call, and it keeps no state between calls.
            SessionRequestParser sessionRequestParser = new SessionRequestParser();
            final SessionRequest screenShareRequest = sessionRequestParser.parse(serializedScreenShareRequest);
            mScreenShareRequestHandler.startScreenShareActivity(screenShareRequest, triggerType);
        } catch (Exception e) {
            logger.error("Cannot retrieve Screen Share request details from data", e);
        }
    }
}
