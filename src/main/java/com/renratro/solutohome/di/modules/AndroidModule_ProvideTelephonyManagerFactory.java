/*
 * Supplies a TelephonyManager. Each get() obtains a Context from the injected provider and passes
 * it to AndroidModule.provideTelephonyManager, which looks up the telephony system service on that
 * context.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideTelephonyManagerFactory
		implements
			Factory<TelephonyManager> {
	private final AndroidModule module;
	private final Provider<Context> contextProvider;

	public AndroidModule_ProvideTelephonyManagerFactory(AndroidModule module,
			Provider<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public TelephonyManager get() {
		// If the system-service lookup yields null, checkNotNull throws NullPointerException with
		// the message below rather than returning null.
		return Preconditions.checkNotNull(
				module.provideTelephonyManager(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<TelephonyManager> create(AndroidModule module,
			Provider<Context> contextProvider) {
		return new AndroidModule_ProvideTelephonyManagerFactory(module,
				contextProvider);
	}
}
