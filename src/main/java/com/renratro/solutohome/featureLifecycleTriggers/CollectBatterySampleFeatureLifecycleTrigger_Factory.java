/*
 * Dagger factory that builds a new CollectBatterySampleFeatureLifecycleTrigger on every get() from
 * two providers. The trigger falls back to the computation scheduler through its two-argument
 * constructor.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.configuration.ConfigurationStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectBatterySampleFeatureLifecycleTrigger_Factory implements Factory<CollectBatterySampleFeatureLifecycleTrigger> {
  private final Provider<BatterySamplesCollectionActions> batterySamplesCollectionActionsProvider;

  private final Provider<ConfigurationStream> configurationStreamProvider;

  public CollectBatterySampleFeatureLifecycleTrigger_Factory(
      Provider<BatterySamplesCollectionActions> batterySamplesCollectionActionsProvider, 
      Provider<ConfigurationStream> configurationStreamProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider throws later,
    // inside get().
    assert batterySamplesCollectionActionsProvider != null;
    this.batterySamplesCollectionActionsProvider = batterySamplesCollectionActionsProvider;
    assert configurationStreamProvider != null;
    this.configurationStreamProvider = configurationStreamProvider;
  }

  @Override
  public CollectBatterySampleFeatureLifecycleTrigger get() {
    // Takes a fresh value from each provider on every call; nothing is cached in this factory.
    return new CollectBatterySampleFeatureLifecycleTrigger(batterySamplesCollectionActionsProvider.get(), configurationStreamProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<CollectBatterySampleFeatureLifecycleTrigger> create(Provider<BatterySamplesCollectionActions> batterySamplesCollectionActionsProvider, Provider<ConfigurationStream> configurationStreamProvider) {    return new CollectBatterySampleFeatureLifecycleTrigger_Factory(batterySamplesCollectionActionsProvider, configurationStreamProvider);
  }
}
