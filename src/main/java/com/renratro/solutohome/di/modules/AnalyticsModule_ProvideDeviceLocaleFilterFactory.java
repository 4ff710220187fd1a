/*
 * Supplies the device-locale analytics context filter, built by
 * AnalyticsModule.provideDeviceLocaleFilter from the LocaleInfoProvider that the injected provider
 * returns. Each get() fetches a LocaleInfoProvider again and builds the filter again.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.telemetrycollection.collectors.locale.LocaleInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideDeviceLocaleFilterFactory
		implements
			Factory<AnalyticsContextFilter> {
	private final AnalyticsModule module;
	private final Provider<LocaleInfoProvider> localeInfoProvider;

	public AnalyticsModule_ProvideDeviceLocaleFilterFactory(
			AnalyticsModule module,
			Provider<LocaleInfoProvider> localeInfoProvider) {
		assert module != null;
		this.module = module;
		assert localeInfoProvider != null;
		this.localeInfoProvider = localeInfoProvider;
	}

	@Override
	public AnalyticsContextFilter get() {
		// A null from the module method is not passed on: checkNotNull throws NullPointerException
		// with the message below, so get() never returns null.
		return Preconditions.checkNotNull(module
				.provideDeviceLocaleFilter(localeInfoProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AnalyticsContextFilter> create(AnalyticsModule module,
			Provider<LocaleInfoProvider> localeInfoProvider) {
		return new AnalyticsModule_ProvideDeviceLocaleFilterFactory(module,
				localeInfoProvider);
	}
}
