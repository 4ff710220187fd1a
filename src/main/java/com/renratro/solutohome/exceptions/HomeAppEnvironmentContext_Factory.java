/*
 * Dagger factory that builds HomeAppEnvironmentContext from a Context provider and an AppStorage
 * provider. Each get() asks both providers again and returns a new instance, so nothing is cached
 * here. create() is the static entry that wraps the two providers.
 */
package com.renratro.solutohome.exceptions;

import android.content.Context;

import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAppEnvironmentContext_Factory implements Factory<HomeAppEnvironmentContext> {
    private final Provider<Context> contextProvider;
    private final Provider<AppStorage> appStorageProvider;

    public HomeAppEnvironmentContext_Factory(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {
        // Null providers are rejected here only when Java assertions are enabled; otherwise a null
        // provider fails later, inside get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appStorageProvider != null;
        this.appStorageProvider = appStorageProvider;
    }

    @Override
    public HomeAppEnvironmentContext get() {
        return new HomeAppEnvironmentContext(contextProvider.get(), appStorageProvider.get());
    }

    public static Factory<HomeAppEnvironmentContext> create(Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {
        return new HomeAppEnvironmentContext_Factory(contextProvider, appStorageProvider);
    }
}
