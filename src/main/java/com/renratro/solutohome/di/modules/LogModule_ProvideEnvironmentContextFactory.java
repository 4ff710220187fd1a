/*
 * Supplies an EnvironmentContext to dependency injection. On each get() it pulls the application
 * Context and AppStorage from their providers and passes them to
 * LogModule.provideEnvironmentContext. A null result throws a NullPointerException with the given
 * message. Nothing is cached, so every get() yields a new HomeAppEnvironmentContext.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideEnvironmentContextFactory implements Factory<EnvironmentContext> {
  private final LogModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AppStorage> appStorageProvider;

  public LogModule_ProvideEnvironmentContextFactory(LogModule module, Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {  
    // Asserts take effect only when assertions are enabled; without them a null argument is stored
    // and fails on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public EnvironmentContext get() {  
    return Preconditions.checkNotNull(
        module.provideEnvironmentContext(contextProvider.get(), appStorageProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnvironmentContext> create(LogModule module, Provider<Context> contextProvider, Provider<AppStorage> appStorageProvider) {  
    return new LogModule_ProvideEnvironmentContextFactory(module, contextProvider, appStorageProvider);
  }
}
