/*
 * Fills the four transient collaborators of a PairDevicesJob from their providers. injectMembers
 * sets all four at once, while the static helpers each set a single field from a given provider.
 * Because those fields are transient, a job restored from storage must pass through injectMembers
 * again before onRun can use them.
 */
package com.renratro.solutohome.deviceGroup.jobs;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.deviceGroup.DeviceGroupApi;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.identity.DeviceIdProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairDevicesJob_MembersInjector implements MembersInjector<PairDevicesJob> {
    private final Provider<DeviceIdProvider> deviceIdProvider;
    private final Provider<DeviceGroupApi> deviceGroupApiProvider;
    private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;
    private final Provider<ConfigurationSet> configurationSetProvider;

    public PairDevicesJob_MembersInjector(Provider<DeviceIdProvider> deviceIdProvider,
            Provider<DeviceGroupApi> deviceGroupApiProvider,
            Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
            Provider<ConfigurationSet> configurationSetProvider) {
        // Null checks apply only when assertions are enabled.
        assert deviceIdProvider != null;
        this.deviceIdProvider = deviceIdProvider;
        assert deviceGroupApiProvider != null;
        this.deviceGroupApiProvider = deviceGroupApiProvider;
        assert publishSubjectAppEventBusProvider != null;
        this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
        assert configurationSetProvider != null;
        this.configurationSetProvider = configurationSetProvider;
    }

    /**
     * Wraps the four providers. No provider is read until injectMembers or a helper calls get.
     */
    public static MembersInjector<PairDevicesJob> create(Provider<DeviceIdProvider> deviceIdProvider,
            Provider<DeviceGroupApi> deviceGroupApiProvider,
            Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider,
            Provider<ConfigurationSet> configurationSetProvider) {
        return new PairDevicesJob_MembersInjector(deviceIdProvider, deviceGroupApiProvider, publishSubjectAppEventBusProvider, configurationSetProvider);
    }

    @Override
    public void injectMembers(PairDevicesJob instance) {
        // Gives a clear message for a null job instead of a bare NullPointerException from the
        // first assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so each provider decides whether jobs share one
        // instance or receive fresh ones.
        instance.deviceIdProvider = deviceIdProvider.get();
        instance.deviceGroupApi = deviceGroupApiProvider.get();
        instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
        instance.configurationSet = configurationSetProvider.get();
    }

    /**
     * Sets only this field and leaves the others as they were, so a job prepared only through
     * helpers can still hold nulls.
     */
    public static void injectDeviceIdProvider(PairDevicesJob instance, Provider<DeviceIdProvider> deviceIdProvider) {
        instance.deviceIdProvider = deviceIdProvider.get();
    }

    public static void injectDeviceGroupApi(PairDevicesJob instance, Provider<DeviceGroupApi> deviceGroupApiProvider) {
        instance.deviceGroupApi = deviceGroupApiProvider.get();
    }

    public static void injectPublishSubjectAppEventBus(PairDevicesJob instance, Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {
        instance.publishSubjectAppEventBus = publishSubjectAppEventBusProvider.get();
    }

    public static void injectConfigurationSet(PairDevicesJob instance, Provider<ConfigurationSet> configurationSetProvider) {
        instance.configurationSet = configurationSetProvider.get();
    }

}
