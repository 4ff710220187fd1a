/*
 * Yields the device-ID analytics context filter by passing the AppStorage from its provider to
 * AnalyticsModule.provideDeviceIDFilter. This happens on every get(), with no caching here.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideDeviceIDFilterFactory
		implements
			Factory<AnalyticsContextFilter> {
	private final AnalyticsModule module;
	private final Provider<AppStorage> appStorageProvider;

	/**
	 * The asserts check both arguments only when JVM assertions are enabled; create() is a static
	 * shortcut to this constructor.
	 */
	public AnalyticsModule_ProvideDeviceIDFilterFactory(
			AnalyticsModule module, Provider<AppStorage> appStorageProvider) {
		assert module != null;
		this.module = module;
		assert appStorageProvider != null;
		this.appStorageProvider = appStorageProvider;
	}

	@Override
	public AnalyticsContextFilter get() {
		// A null result becomes a NullPointerException with the message below instead of being
		// returned.
		return Preconditions
				.checkNotNull(
						module.provideDeviceIDFilter(appStorageProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AnalyticsContextFilter> create(AnalyticsModule module,
			Provider<AppStorage> appStorageProvider) {
		return new AnalyticsModule_ProvideDeviceIDFilterFactory(module,
				appStorageProvider);
	}
}
