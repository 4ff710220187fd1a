/*
 * Adapts AppModule.provideDangerousPermissionsState to a Factory: each get() takes the current
 * Context from the provider and returns a new DangerousPermissionsStateGetter built from it,
 * throwing NullPointerException with the stated message if the module returns null.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.permissions.DangerousPermissionsStateGetter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDangerousPermissionsStateFactory
    implements Factory<DangerousPermissionsStateGetter> {
  private final AppModule module;

  /**
   * Supplies the Context the module method expects; that parameter is tagged ForApplication, and
   * nothing here checks which kind of Context this provider actually returns.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDangerousPermissionsStateFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DangerousPermissionsStateGetter get() {
    return Preconditions.checkNotNull(
        module.provideDangerousPermissionsState(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DangerousPermissionsStateGetter> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDangerousPermissionsStateFactory(module, contextProvider);
  }
}
