package com.renratro.screenshare.control;

import com.renratro.permissions.Permission;

import rx.Observable;

/**
 * Whether input may be injected into this device. Remote control rests on a permission (the Knox
 * remote-control licence): it is asked when a session is accepted, and its grant is read again at
 * every check, so a licence that is refused or revoked stops the injection.
 */
public class RemoteControlChecker {
    private volatile Permission mPermission;

    /**
     * Asks the permission (if not already granted) and from then on checks against it.
     */
    public Observable<Boolean> request(Permission permission) {
        mPermission = permission;
        return permission.onPermission();
    }

    public boolean isPermitted() {
        Permission permission = mPermission;
        return permission != null && permission.isPermitted();
    }
}
