/*
 * Creates a DeviceInfoProxy on each get() call by taking one object from each of its five injected
 * providers. The providers are only stored at construction, so the dependencies are resolved at
 * get() time, not when the factory is built. The static create method returns the same factory
 * typed as the Factory interface.
 */
package com.renratro.solutohome.util;

import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.telephony.IsoCountryCodeRetriever;
import com.renratro.solutohome.telephony.SimInfoProvider;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoProxy_Factory implements Factory<DeviceInfoProxy>
{
	private final Provider<MdnProvider> mdnProvider;
	private final Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider;
	private final Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider;
	private final Provider<SimInfoProvider> simInfoProvider;
	private final Provider<DeviceIdProvider> deviceIdProvider;

	/**
	 * The null checks are Java assert statements and only run when assertions are enabled.
	 * Otherwise a null provider fails with a NullPointerException at the first get().
	 */
	public DeviceInfoProxy_Factory(Provider<MdnProvider> mdnProvider, Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider, Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider, Provider<SimInfoProvider> simInfoProvider, Provider<DeviceIdProvider> deviceIdProvider) {
		assert mdnProvider != null;
		this.mdnProvider = mdnProvider;
		assert isoCountryCodeRetrieverProvider != null;
		this.isoCountryCodeRetrieverProvider = isoCountryCodeRetrieverProvider;
		assert wifiSettingsRetrieverProvider != null;
		this.wifiSettingsRetrieverProvider = wifiSettingsRetrieverProvider;
		assert simInfoProvider != null;
		this.simInfoProvider = simInfoProvider;
		assert deviceIdProvider != null;
		this.deviceIdProvider = deviceIdProvider;
	}

	/**
	 * The argument order matches the DeviceInfoProxy constructor: MDN, ISO country code, Wi-Fi
	 * settings, SIM info, then device id. The providers are asked in that left-to-right order, and
	 * a new proxy is built on every call.
	 */
	@Override
	public DeviceInfoProxy get() {
		return new DeviceInfoProxy(mdnProvider.get(), isoCountryCodeRetrieverProvider.get(), wifiSettingsRetrieverProvider.get(), simInfoProvider.get(), deviceIdProvider.get());
	}

	/**
	 * Passes the providers to the constructor in the same order it received them, so any change to
	 * the constructor's parameter list must be copied here.
	 */
	public static Factory<DeviceInfoProxy> create(Provider<MdnProvider> mdnProvider, Provider<IsoCountryCodeRetriever>
			isoCountryCodeRetrieverProvider, Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider,
																													 Provider<SimInfoProvider> simInfoProvider,
																													 Provider<DeviceIdProvider> deviceIdProvider) {
		return new DeviceInfoProxy_Factory(mdnProvider, isoCountryCodeRetrieverProvider, wifiSettingsRetrieverProvider,
				simInfoProvider, deviceIdProvider);
	}

}
