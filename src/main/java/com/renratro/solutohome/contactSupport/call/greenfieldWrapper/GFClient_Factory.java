package com.renratro.solutohome.contactSupport.call.greenfieldWrapper;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new GFClient on each get(), from the providers' current values.
 */
public final class GFClient_Factory implements Factory<GFClient> {
  private final Provider<Context> contextProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;

  public GFClient_Factory(Provider<Context> contextProvider, Provider<ConfigurationSet> configurationSetProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public GFClient get() {
    return new GFClient(contextProvider.get(), configurationSetProvider.get());
  }

  public static Factory<GFClient> create(Provider<Context> contextProvider, Provider<ConfigurationSet> configurationSetProvider) {
    return new GFClient_Factory(contextProvider, configurationSetProvider);
  }
}
