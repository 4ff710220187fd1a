package com.renratro.screenshare.permissions;

import com.renratro.screenshare.control.RemoteControlChecker;

/**
 * Whether the technician may control this device in the current session.
 */
public class ControlPermission {
    private final RemoteControlChecker mRemoteControlChecker;

    public ControlPermission(RemoteControlChecker remoteControlChecker) {
        mRemoteControlChecker = remoteControlChecker;
    }

    public Boolean isPermitted() {
        return mRemoteControlChecker.isPermitted();
    }
}
