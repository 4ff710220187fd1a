/*
 * Adapts AppModule.provideTestBridgeFacade to a Factory. The module is stored with providers for
 * the context and the three controllers; get() asks each provider once, in the order context, app
 * info, configuration, telemetry, and returns the new TestBridgeFacade the module builds from
 * them. The static create method only forwards to the constructor.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.solutohome.externalrequests.endpoints.services.AppInfoController;
import com.renratro.solutohome.externalrequests.endpoints.services.ConfigurationController;
import com.renratro.solutohome.externalrequests.endpoints.services.TelemetryController;
import com.renratro.solutohome.externalrequests.endpoints.testingApp.TestBridgeFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTestBridgeFacadeFactory
    implements Factory<TestBridgeFacade> {
  private final AppModule module;

  /**
   * None of these providers is read at construction time, so building the factory creates no
   * controller; they are only requested when get() runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AppInfoController> appInfoControllerProvider;
  private final Provider<ConfigurationController> configurationControllerProvider;
  private final Provider<TelemetryController> telemetryControllerProvider;

  public AppModule_ProvideTestBridgeFacadeFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AppInfoController> appInfoControllerProvider,
      Provider<ConfigurationController> configurationControllerProvider,
      Provider<TelemetryController> telemetryControllerProvider) {
    // These are Java assertions, active only when enabled; with them off, a null provider is
    // accepted here and fails at the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appInfoControllerProvider != null;
    this.appInfoControllerProvider = appInfoControllerProvider;
    assert configurationControllerProvider != null;
    this.configurationControllerProvider = configurationControllerProvider;
    assert telemetryControllerProvider != null;
    this.telemetryControllerProvider = telemetryControllerProvider;
  }

  @Override
  public TestBridgeFacade get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than returning it.
    return Preconditions.checkNotNull(
        module.provideTestBridgeFacade(
            contextProvider.get(),
            appInfoControllerProvider.get(),
            configurationControllerProvider.get(),
            telemetryControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestBridgeFacade> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<AppInfoController> appInfoControllerProvider,
      Provider<ConfigurationController> configurationControllerProvider,
      Provider<TelemetryController> telemetryControllerProvider) {
    return new AppModule_ProvideTestBridgeFacadeFactory(
        module, contextProvider, appInfoControllerProvider, configurationControllerProvider,
        telemetryControllerProvider);
  }
}
