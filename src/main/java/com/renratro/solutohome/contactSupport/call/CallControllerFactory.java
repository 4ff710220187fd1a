/*
 * Factory that hands out CallController instances. The only kind it creates is
 * DeviceDialerCallController, which is bound to the given activity and shares the permission
 * getter this factory was built with.
 */
package com.renratro.solutohome.contactSupport.call;

import android.app.Activity;

import com.renratro.permissions.DangerousPermissionsStateGetter;

/**
 * A factory for creating CallControllers
 */
public class CallControllerFactory {

    private DangerousPermissionsStateGetter mDangerousPermissionsStateGetter;

    public CallControllerFactory(DangerousPermissionsStateGetter dangerousPermissionsStateGetter) {
        this.mDangerousPermissionsStateGetter = dangerousPermissionsStateGetter;
    }

    public CallController create(final Activity homeScreenActivity) {

        // A new controller is built on every call. Nothing is cached, because each one is tied to
        // its own activity.
        CallController dialerController = new DeviceDialerCallController(homeScreenActivity, mDangerousPermissionsStateGetter);
        return dialerController;
    }
}
