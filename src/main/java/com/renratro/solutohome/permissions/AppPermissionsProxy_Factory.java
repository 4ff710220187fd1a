/*
 * Supplies AppPermissionsProxy to Dagger by assembling it from three Providers: the request
 * manager that shows permission dialogs, the getter that reports current grant state, and the SIM
 * information source. The providers are stored and consulted only inside get(), so each proxy
 * receives whatever those providers return at that moment.
 */
package com.renratro.solutohome.permissions;

import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.renratro.solutohome.telephony.SimInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPermissionsProxy_Factory implements Factory<AppPermissionsProxy> {

    private final Provider<DangerousPermissionRequestManager>
            dangerousPermissionRequestManagerProvider;
    private final Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider;
    private final Provider<SimInfoProvider> simInfoProvider;

    public AppPermissionsProxy_Factory(
            Provider<DangerousPermissionRequestManager> dangerousPermissionRequestManagerProvider,
            Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider,
            Provider<SimInfoProvider> simInfoProvider) {

        // These checks apply only when assertions are enabled, so in a normal run a null provider
        // is accepted here and surfaces later as a NullPointerException in get().
        assert dangerousPermissionRequestManagerProvider != null;
        this.dangerousPermissionRequestManagerProvider = dangerousPermissionRequestManagerProvider;
        assert dangerousPermissionsStateGetterProvider != null;
        this.dangerousPermissionsStateGetterProvider = dangerousPermissionsStateGetterProvider;
        assert simInfoProvider != null;
        this.simInfoProvider = simInfoProvider;
    }

    @Override
    public AppPermissionsProxy get() {
        // The argument order must match the AppPermissionsProxy constructor: request manager, then
        // state getter, then SIM provider.
        return new AppPermissionsProxy(
                dangerousPermissionRequestManagerProvider.get(),
                dangerousPermissionsStateGetterProvider.get(),
                simInfoProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor directly.
     */
    public static Factory<AppPermissionsProxy> create(
            Provider<DangerousPermissionRequestManager> dangerousPermissionRequestManagerProvider,
            Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider,
            Provider<SimInfoProvider> simInfoProvider) {
        return new AppPermissionsProxy_Factory(
                dangerousPermissionRequestManagerProvider,
                dangerousPermissionsStateGetterProvider,
                simInfoProvider);
    }

}
