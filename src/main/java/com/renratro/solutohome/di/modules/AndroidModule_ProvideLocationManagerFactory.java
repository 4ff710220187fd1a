package com.renratro.solutohome.di.modules;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideLocationManagerFactory
		implements
			Factory<LocationManager> {
	private final AndroidModule module;
	private final Provider<Context> contextProvider;

	public AndroidModule_ProvideLocationManagerFactory(AndroidModule module,
			Provider<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public LocationManager get() {
		return Preconditions.checkNotNull(
				module.provideLocationManager(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<LocationManager> create(AndroidModule module,
			Provider<Context> contextProvider) {
		return new AndroidModule_ProvideLocationManagerFactory(module,
				contextProvider);
	}
}
