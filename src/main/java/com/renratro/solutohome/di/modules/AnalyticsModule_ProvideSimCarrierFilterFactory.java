/*
 * Supplies the SIM-carrier analytics context filter. Each get() takes a Context from the
 * app-context provider and passes it to AnalyticsModule.provideSimCarrierFilter, so every call
 * builds a new result.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.analytics.AnalyticsContextFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideSimCarrierFilterFactory
		implements
			Factory<AnalyticsContextFilter> {
	private final AnalyticsModule module;
	private final Provider<Context> appContextProvider;

	public AnalyticsModule_ProvideSimCarrierFilterFactory(
			AnalyticsModule module, Provider<Context> appContextProvider) {
		assert module != null;
		this.module = module;
		assert appContextProvider != null;
		this.appContextProvider = appContextProvider;
	}

	@Override
	public AnalyticsContextFilter get() {
		// The Context lookup happens before the module method. If the module returns null,
		// NullPointerException is thrown with the message below.
		return Preconditions.checkNotNull(
				module.provideSimCarrierFilter(appContextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AnalyticsContextFilter> create(AnalyticsModule module,
			Provider<Context> appContextProvider) {
		return new AnalyticsModule_ProvideSimCarrierFilterFactory(module,
				appContextProvider);
	}
}
