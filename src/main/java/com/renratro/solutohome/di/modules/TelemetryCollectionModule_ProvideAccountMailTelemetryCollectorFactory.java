package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.account.AccountMailTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideAccountMailTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<AccountMailTelemetryCollector> accountMailTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideAccountMailTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<AccountMailTelemetryCollector> accountMailTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert accountMailTelemetryCollectorProvider != null;
    this.accountMailTelemetryCollectorProvider = accountMailTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideAccountMailTelemetryCollector(accountMailTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<AccountMailTelemetryCollector> accountMailTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideAccountMailTelemetryCollectorFactory(module, accountMailTelemetryCollectorProvider);
  }
}
