/*
 * Supplies an analytics context filter from AnalyticsModule.provideTimelineEnabled. Each get()
 * takes a ConfigurationSet from the provider and passes it to that method; the result is typed as
 * AnalyticsContextFilter.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideTimelineEnabledFactory
		implements
			Factory<AnalyticsContextFilter> {
	private final AnalyticsModule module;
	private final Provider<ConfigurationSet> configurationSetProvider;

	/**
	 * The asserts check both arguments only when JVM assertions are enabled. create() builds an
	 * instance through this same constructor.
	 */
	public AnalyticsModule_ProvideTimelineEnabledFactory(
			AnalyticsModule module,
			Provider<ConfigurationSet> configurationSetProvider) {
		assert module != null;
		this.module = module;
		assert configurationSetProvider != null;
		this.configurationSetProvider = configurationSetProvider;
	}

	@Override
	public AnalyticsContextFilter get() {
		// The ConfigurationSet is fetched before the module method runs. A null filter throws
		// NullPointerException with the message below.
		return Preconditions.checkNotNull(module
				.provideTimelineEnabled(configurationSetProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AnalyticsContextFilter> create(AnalyticsModule module,
			Provider<ConfigurationSet> configurationSetProvider) {
		return new AnalyticsModule_ProvideTimelineEnabledFactory(module,
				configurationSetProvider);
	}
}
