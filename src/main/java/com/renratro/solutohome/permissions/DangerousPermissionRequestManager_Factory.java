/*
 * Supplies DangerousPermissionRequestManager to Dagger from a MainActivityProvider and an
 * AnalyticsDispatcher provider, resolving both each time get() runs.
 */
package com.renratro.solutohome.permissions;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.MainActivityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DangerousPermissionRequestManager_Factory implements Factory<DangerousPermissionRequestManager> {

    private final Provider<MainActivityProvider> mainActivityProvider;
    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    public DangerousPermissionRequestManager_Factory(Provider<MainActivityProvider> mainActivityProvider,
                                                     Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        // With assertions disabled these checks are skipped, and a null provider fails only when
        // get() dereferences it.
        assert mainActivityProvider != null;
        this.mainActivityProvider = mainActivityProvider;
        assert analyticsDispatcherProvider != null;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    }

    @Override
    public DangerousPermissionRequestManager get() {
        // Every call builds a separate manager, each with its own SecureRandom for request codes.
        return new DangerousPermissionRequestManager(
                mainActivityProvider.get(),
                analyticsDispatcherProvider.get());
    }

    /**
     * Static shortcut that forwards both providers to the constructor.
     */
    public static Factory<DangerousPermissionRequestManager> create(
            Provider<MainActivityProvider> mainActivityProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
        return new DangerousPermissionRequestManager_Factory(
                mainActivityProvider,
                analyticsDispatcherProvider);
    }

}
