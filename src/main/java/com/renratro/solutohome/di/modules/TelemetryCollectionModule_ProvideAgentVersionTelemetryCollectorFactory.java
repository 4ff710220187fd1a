package com.renratro.solutohome.di.modules;

import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.agentVersion.AgentVersionTelemetryCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryCollectionModule_ProvideAgentVersionTelemetryCollectorFactory implements Factory<TelemetryCollector> {
  private final TelemetryCollectionModule module;
  private final Provider<AgentVersionTelemetryCollector> agentVersionTelemetryCollectorProvider;

  public TelemetryCollectionModule_ProvideAgentVersionTelemetryCollectorFactory(TelemetryCollectionModule module, Provider<AgentVersionTelemetryCollector> agentVersionTelemetryCollectorProvider) {  
    assert module != null;
    this.module = module;
    assert agentVersionTelemetryCollectorProvider != null;
    this.agentVersionTelemetryCollectorProvider = agentVersionTelemetryCollectorProvider;
  }

  @Override
  public TelemetryCollector get() {  
    return Preconditions.checkNotNull(
        module.provideAgentVersionTelemetryCollector(agentVersionTelemetryCollectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetryCollector> create(TelemetryCollectionModule module, Provider<AgentVersionTelemetryCollector> agentVersionTelemetryCollectorProvider) {  
    return new TelemetryCollectionModule_ProvideAgentVersionTelemetryCollectorFactory(module, agentVersionTelemetryCollectorProvider);
  }
}
