/*
 * Supplies the OS-type analytics context filter by calling
 * AnalyticsModule.provideDeviceOSTypeFilter, which takes no arguments, each time get() runs.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsContextFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideDeviceOSTypeFilterFactory
		implements
			Factory<AnalyticsContextFilter> {
	private final AnalyticsModule module;

	public AnalyticsModule_ProvideDeviceOSTypeFilterFactory(
			AnalyticsModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AnalyticsContextFilter get() {
		// checkNotNull turns a null from the module into a NullPointerException with the message
		// below, so the caller never gets null.
		return Preconditions.checkNotNull(module.provideDeviceOSTypeFilter(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AnalyticsContextFilter> create(
			AnalyticsModule module) {
		return new AnalyticsModule_ProvideDeviceOSTypeFilterFactory(module);
	}
}
