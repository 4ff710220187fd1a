/*
 * Dagger factory for LatestAccessPointScanRetriever. Each get call asks both providers for their
 * current values and passes them to a new retriever, so the providers decide scoping, not this
 * class.
 */
package com.renratro.telemetrycollection.collectors.shared.wifi;

import android.content.Context;

import com.renratro.permissions.DangerousPermissionsStateGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LatestAccessPointScanRetriever_Factory implements Factory<LatestAccessPointScanRetriever> {
  private final Provider<Context> contextProvider;
  private final Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider;

  /**
   * Both asserts are active only with Java assertions enabled; with assertions off, a null
   * provider surfaces as a NullPointerException when get is first called.
   */
  public LatestAccessPointScanRetriever_Factory(Provider<Context> contextProvider, Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dangerousPermissionsStateGetterProvider != null;
    this.dangerousPermissionsStateGetterProvider = dangerousPermissionsStateGetterProvider;
  }

  @Override
  public LatestAccessPointScanRetriever get() {  
    return new LatestAccessPointScanRetriever(contextProvider.get(), dangerousPermissionsStateGetterProvider.get());
  }

  /**
   * Static entry point that wraps the two providers and returns them behind the Factory interface
   * type.
   */
  public static Factory<LatestAccessPointScanRetriever> create(Provider<Context> contextProvider, Provider<DangerousPermissionsStateGetter> dangerousPermissionsStateGetterProvider) {  
    return new LatestAccessPointScanRetriever_Factory(contextProvider, dangerousPermissionsStateGetterProvider);
  }
}
