/*
 * Switches the ConnectivityChangeReceiverForRegistrationRetry component on or off through the
 * package manager, using the given context's package.
 */
package com.renratro.solutohome.registration;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ConnectivityChangeReceiverForRegistrationEnabler implements ReceiverEnabler {

    @Override
    public void enable(Context context, boolean value) {
        int state = value ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        ComponentName receiver = new ComponentName(context, ConnectivityChangeReceiverForRegistrationRetry.class);
        PackageManager pm = context.getPackageManager();

        // DONT_KILL_APP keeps the running process alive while the component state changes; the
        // state persists until it is set again.
        pm.setComponentEnabledSetting(receiver, state, PackageManager.DONT_KILL_APP);
    }
}
