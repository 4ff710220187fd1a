/*
 * Sets the handler's ScreenShareServiceStarter field from a Provider, either through the
 * MembersInjector interface or through the static helper.
 */
package com.renratro.solutohome.screenshare.notification;

import com.renratro.solutohome.screenshare.ScreenShareServiceStarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenShareNotificationHandler_MembersInjector implements MembersInjector<ScreenShareNotificationHandler> {
    private final Provider<ScreenShareServiceStarter> mScreenShareServiceStarterProvider;

    public ScreenShareNotificationHandler_MembersInjector(Provider<ScreenShareServiceStarter> mScreenShareServiceStarterProvider) {
        // Java checks this only when assertions are enabled.
        assert mScreenShareServiceStarterProvider != null;
        this.mScreenShareServiceStarterProvider = mScreenShareServiceStarterProvider;
    }

    public static MembersInjector<ScreenShareNotificationHandler> create(Provider<ScreenShareServiceStarter> mScreenShareServiceStarterProvider) {
        return new ScreenShareNotificationHandler_MembersInjector(mScreenShareServiceStarterProvider);
    }

    @Override
    public void injectMembers(ScreenShareNotificationHandler instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked once for each injection, so whether instances are shared
            // depends on how it is bound.
            instance.mScreenShareServiceStarter = mScreenShareServiceStarterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this does no null check on instance and uses the provider passed in,
     * not the stored one.
     */
    public static void injectMScreenShareServiceStarter(ScreenShareNotificationHandler instance, Provider<ScreenShareServiceStarter> mScreenShareServiceStarterProvider) {
        instance.mScreenShareServiceStarter = mScreenShareServiceStarterProvider.get();
    }
}
