/*
 * Dagger factory that builds a new AgentVolumeUtils on every get(), taking the context and
 * configuration set from their providers at that moment rather than when the factory is created.
 */
package com.renratro.solutohome.audio;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentVolumeUtils_Factory implements Factory<AgentVolumeUtils> {
  private final Provider<Context> contextProvider;
  private final Provider<ConfigurationSet> configurationSetProvider;

  public AgentVolumeUtils_Factory(
          Provider<Context> contextProvider, Provider<ConfigurationSet> configurationSetProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationSetProvider != null;
    this.configurationSetProvider = configurationSetProvider;
  }

  @Override
  public AgentVolumeUtils get() {
    return new AgentVolumeUtils(
        contextProvider.get(), configurationSetProvider.get());
  }

  public static Factory<AgentVolumeUtils> create(
          Provider<Context> contextProvider, Provider<ConfigurationSet> configurationSetProvider) {
    return new AgentVolumeUtils_Factory(contextProvider, configurationSetProvider);
  }
}
