/*
 * Supplies the list of ExternalRequestHandler objects. Each get() reads one handler from each of
 * its two providers and lets TestingModule.provideRequestHandlers combine them, so the graph
 * receives a freshly built list per request.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.externalrequests.ExternalRequestHandler;
import com.renratro.solutohome.externalrequests.requesthandlers.CollectBatterySampleExternalRequestHandler;
import com.renratro.solutohome.externalrequests.requesthandlers.CollectTelemetryExternalRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TestingModule_ProvideRequestHandlersFactory implements Factory<List<ExternalRequestHandler>> {
  private final TestingModule module;
  /**
   * Its handler is placed at index 0 of the returned list.
   */
  private final Provider<CollectBatterySampleExternalRequestHandler> collectBatterySampleRequestHandlerProvider;
  /**
   * Supplies the CollectTelemetryExternalRequestHandler, which ends up at index 1 of the list.
   */
  private final Provider<CollectTelemetryExternalRequestHandler> collectReportsRequestHandlerProvider;

  /**
   * The assertions guard each argument only when they are enabled. Otherwise a null provider is
   * kept and throws when get() dereferences it.
   */
  public TestingModule_ProvideRequestHandlersFactory(TestingModule module, Provider<CollectBatterySampleExternalRequestHandler> collectBatterySampleRequestHandlerProvider, Provider<CollectTelemetryExternalRequestHandler> collectReportsRequestHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert collectBatterySampleRequestHandlerProvider != null;
    this.collectBatterySampleRequestHandlerProvider = collectBatterySampleRequestHandlerProvider;
    assert collectReportsRequestHandlerProvider != null;
    this.collectReportsRequestHandlerProvider = collectReportsRequestHandlerProvider;
  }

  @Override
  public List<ExternalRequestHandler> get() {  
    // The battery provider is called before the telemetry one, matching the list order.
    // checkNotNull guards only the list itself, so null entries coming from the providers would
    // pass through.
    return Preconditions.checkNotNull(
        module.provideRequestHandlers(collectBatterySampleRequestHandlerProvider.get(), collectReportsRequestHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ExternalRequestHandler>> create(TestingModule module, Provider<CollectBatterySampleExternalRequestHandler> collectBatterySampleRequestHandlerProvider, Provider<CollectTelemetryExternalRequestHandler> collectReportsRequestHandlerProvider) {  
    return new TestingModule_ProvideRequestHandlersFactory(module, collectBatterySampleRequestHandlerProvider, collectReportsRequestHandlerProvider);
  }
}
