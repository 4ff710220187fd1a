/*
 * Resolves TelemetrySender requests. get() takes a DefaultTelemetrySender from its provider and
 * passes it through TelemetryModule.provideTelemetrySender, which returns that same object typed
 * as the interface.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.telemetry.DefaultTelemetrySender;
import com.renratro.solutohome.telemetry.TelemetrySender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryModule_ProvideTelemetrySenderFactory implements Factory<TelemetrySender> {
  private final TelemetryModule module;
  /**
   * This provider decides whether instances are reused, since the module method neither creates
   * nor caches a sender.
   */
  private final Provider<DefaultTelemetrySender> defaultTelemetrySenderProvider;

  public TelemetryModule_ProvideTelemetrySenderFactory(TelemetryModule module, Provider<DefaultTelemetrySender> defaultTelemetrySenderProvider) {  
    assert module != null;
    this.module = module;
    assert defaultTelemetrySenderProvider != null;
    this.defaultTelemetrySenderProvider = defaultTelemetrySenderProvider;
  }

  @Override
  public TelemetrySender get() {  
    // A null from the provider would come straight back through the module and trip the null check
    // here.
    return Preconditions.checkNotNull(
        module.provideTelemetrySender(defaultTelemetrySenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelemetrySender> create(TelemetryModule module, Provider<DefaultTelemetrySender> defaultTelemetrySenderProvider) {  
    return new TelemetryModule_ProvideTelemetrySenderFactory(module, defaultTelemetrySenderProvider);
  }
}
