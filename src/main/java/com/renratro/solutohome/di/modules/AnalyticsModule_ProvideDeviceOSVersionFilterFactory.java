/*
 * Supplies the OS-version analytics context filter by calling
 * AnalyticsModule.provideDeviceOSVersionFilter, which takes no arguments, on every get().
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsContextFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideDeviceOSVersionFilterFactory
		implements
			Factory<AnalyticsContextFilter> {
	private final AnalyticsModule module;

	public AnalyticsModule_ProvideDeviceOSVersionFilterFactory(
			AnalyticsModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AnalyticsContextFilter get() {
		// If the module returns null, this throws NullPointerException with the given message
		// instead of returning null to the caller.
		return Preconditions.checkNotNull(module.provideDeviceOSVersionFilter(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AnalyticsContextFilter> create(
			AnalyticsModule module) {
		return new AnalyticsModule_ProvideDeviceOSVersionFilterFactory(module);
	}
}
