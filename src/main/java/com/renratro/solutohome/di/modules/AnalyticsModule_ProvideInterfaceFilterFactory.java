/*
 * Supplies the interface analytics context filter by calling
 * AnalyticsModule.provideInterfaceFilter, which takes no arguments, each time get() is called.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsContextFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideInterfaceFilterFactory
		implements
			Factory<AnalyticsContextFilter> {
	private final AnalyticsModule module;

	public AnalyticsModule_ProvideInterfaceFilterFactory(
			AnalyticsModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AnalyticsContextFilter get() {
		// A null result from the module throws NullPointerException with the message below instead
		// of reaching the caller.
		return Preconditions.checkNotNull(module.provideInterfaceFilter(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AnalyticsContextFilter> create(
			AnalyticsModule module) {
		return new AnalyticsModule_ProvideInterfaceFilterFactory(module);
	}
}
