/*
 * Dagger factory that builds a new SettingsNavigator on each get, taking the context from the
 * stored provider at that moment rather than at construction.
 */
package com.renratro.solutohome.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsNavigator_Factory implements Factory<SettingsNavigator> {
  private final Provider<Context> contextProvider;

  public SettingsNavigator_Factory(Provider<Context> contextProvider) {  
    // Assertions run only when enabled, so otherwise a null provider fails later, at get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsNavigator get() {  
    return new SettingsNavigator(contextProvider.get());  }

  public static Factory<SettingsNavigator> create(Provider<Context> contextProvider) {  
    return new SettingsNavigator_Factory(contextProvider);
  }
}
