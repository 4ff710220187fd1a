/*
 * Builds a new ApplicationInfoProxy on every get, drawing the context and the configuration set
 * from two separate providers.
 */
package com.renratro.solutohome;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationInfoProxy_Factory implements Factory<ApplicationInfoProxy> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationSet> configurationSetProvider;

  public ApplicationInfoProxy_Factory(
      Provider<Context> contextProvider, Provider<ConfigurationSet> configurationSetProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider first shows up at
    // the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public ApplicationInfoProxy get() {
    // Nothing is cached: each call creates a new proxy and asks the context provider first, then
    // the configuration provider.
    return new ApplicationInfoProxy(contextProvider.get(), configurationSetProvider.get());
  }

  /**
   * Static entry point that wraps the constructor and returns the result typed as the Factory
   * interface.
   */
  public static Factory<ApplicationInfoProxy> create(
      Provider<Context> contextProvider, Provider<ConfigurationSet> configurationSetProvider) {
    return new ApplicationInfoProxy_Factory(contextProvider, configurationSetProvider);
  }
}
