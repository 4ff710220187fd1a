/*
 * Holds final references to a session's id, its relay host, and the screen resolution whose x and
 * y become the width and height of the start event.
 */
package com.renratro.screenshare;

import android.graphics.Point;

public class SessionSettings {
    public final String SessionId;
    public final String RelayHost;
    public final Point ScreenResolution;

    public SessionSettings(String sessionId, String relayHost, Point screenResolution) {
        SessionId = sessionId;
        RelayHost = relayHost;
        ScreenResolution = screenResolution;
    }
}
