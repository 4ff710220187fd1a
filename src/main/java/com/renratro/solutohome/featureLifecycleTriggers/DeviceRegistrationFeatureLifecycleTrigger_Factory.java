/*
 * Dagger factory that builds a new DeviceRegistrationFeatureLifecycleTrigger on every get(). It
 * resolves the context, configuration refresher and authentication status at once, but hands over
 * the monitoring API only as a Lazy.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;

import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.authentication.AuthenticationStatus;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRegistrationFeatureLifecycleTrigger_Factory implements Factory<DeviceRegistrationFeatureLifecycleTrigger> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationRefresher> configurationRefresherProvider;

  private final Provider<AuthenticationStatus> authenticationStatusProvider;

  private final Provider<MonitoringApi> monitoringApiProvider;

  public DeviceRegistrationFeatureLifecycleTrigger_Factory(
      Provider<Context> contextProvider, 
      Provider<ConfigurationRefresher> configurationRefresherProvider, 
      Provider<AuthenticationStatus> authenticationStatusProvider, 
      Provider<MonitoringApi> monitoringApiProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider throws later,
    // inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationRefresherProvider != null;
    this.configurationRefresherProvider = configurationRefresherProvider;
    assert authenticationStatusProvider != null;
    this.authenticationStatusProvider = authenticationStatusProvider;
    assert monitoringApiProvider != null;
    this.monitoringApiProvider = monitoringApiProvider;
  }

  @Override
  public DeviceRegistrationFeatureLifecycleTrigger get() {
    // DoubleCheck.lazy defers monitoringApiProvider.get() until the trigger first calls get() on
    // the Lazy, then returns that same instance on later calls. Each trigger built here gets its
    // own Lazy, and so its own cached instance.
    return new DeviceRegistrationFeatureLifecycleTrigger(contextProvider.get(), configurationRefresherProvider.get(), authenticationStatusProvider.get(), DoubleCheck.lazy(monitoringApiProvider));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<DeviceRegistrationFeatureLifecycleTrigger> create(Provider<Context> contextProvider, Provider<ConfigurationRefresher> configurationRefresherProvider, Provider<AuthenticationStatus> authenticationStatusProvider, Provider<MonitoringApi> monitoringApiProvider) {    return new DeviceRegistrationFeatureLifecycleTrigger_Factory(contextProvider, configurationRefresherProvider, authenticationStatusProvider, monitoringApiProvider);}}
