/*
 * Supplies the SIM analytics context filter. Each get() pulls a SimInfoProvider from the injected
 * provider and passes it to AnalyticsModule.provideSIMFilter, with nothing cached between calls.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.solutohome.telephony.SimInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideSIMFilterFactory
		implements
			Factory<AnalyticsContextFilter> {
	private final AnalyticsModule module;
	private final Provider<SimInfoProvider> simInfoProvider;

	public AnalyticsModule_ProvideSIMFilterFactory(AnalyticsModule module,
			Provider<SimInfoProvider> simInfoProvider) {
		assert module != null;
		this.module = module;
		assert simInfoProvider != null;
		this.simInfoProvider = simInfoProvider;
	}

	@Override
	public AnalyticsContextFilter get() {
		// The SimInfoProvider is resolved first, then the module method runs. A null filter
		// becomes a NullPointerException with the message below.
		return Preconditions.checkNotNull(
				module.provideSIMFilter(simInfoProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AnalyticsContextFilter> create(AnalyticsModule module,
			Provider<SimInfoProvider> simInfoProvider) {
		return new AnalyticsModule_ProvideSIMFilterFactory(module,
				simInfoProvider);
	}
}
