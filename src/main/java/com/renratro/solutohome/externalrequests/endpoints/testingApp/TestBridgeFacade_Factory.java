/*
 * Supplies TestBridgeFacade instances to the dependency graph as a Dagger Factory, holding one
 * Provider per constructor argument. On each get() it pulls a value from every provider and calls
 * the constructor. The static create method wires the four providers in. Nothing is cached, so
 * each get() yields a new facade with its own listener, responder and bridges.
 */
package com.renratro.solutohome.externalrequests.endpoints.testingApp;

import android.content.Context;

import com.renratro.solutohome.externalrequests.endpoints.services.AppInfoController;
import com.renratro.solutohome.externalrequests.endpoints.services.ConfigurationController;
import com.renratro.solutohome.externalrequests.endpoints.services.TelemetryController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestBridgeFacade_Factory implements Factory<TestBridgeFacade> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInfoController> appInfoControllerProvider;

  private final Provider<ConfigurationController> configurationControllerProvider;

  private final Provider<TelemetryController> telemetryControllerProvider;

  public TestBridgeFacade_Factory(
      Provider<Context> contextProvider,
      Provider<AppInfoController> appInfoControllerProvider,
      Provider<ConfigurationController> configurationControllerProvider,
      Provider<TelemetryController> telemetryControllerProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and the failure shows up as a NullPointerException in get().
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
    // Argument order matches the TestBridgeFacade constructor: context, then the app-info,
    // configuration and telemetry controllers, each read once per call.
    return new TestBridgeFacade(
        contextProvider.get(),
        appInfoControllerProvider.get(),
        configurationControllerProvider.get(),
        telemetryControllerProvider.get());
  }

  public static Factory<TestBridgeFacade> create(
      Provider<Context> contextProvider,
      Provider<AppInfoController> appInfoControllerProvider,
      Provider<ConfigurationController> configurationControllerProvider,
      Provider<TelemetryController> telemetryControllerProvider) {
    return new TestBridgeFacade_Factory(
        contextProvider,
        appInfoControllerProvider,
        configurationControllerProvider,
        telemetryControllerProvider);
  }
}
