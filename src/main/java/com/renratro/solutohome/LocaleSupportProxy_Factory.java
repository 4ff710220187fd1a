/*
 * A Dagger factory that wraps the LocaleSupportService returned by its provider in a
 * LocaleSupportProxy. Every call to get asks the provider again and creates a new proxy, and
 * create is a static shortcut for the constructor.
 */
package com.renratro.solutohome;

import com.renratro.telemetrycollection.collectors.locale.LocaleSupportService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleSupportProxy_Factory implements Factory<LocaleSupportProxy> {
  private final Provider<LocaleSupportService> localeSupportServiceProvider;

  public LocaleSupportProxy_Factory(
      Provider<LocaleSupportService> localeSupportServiceProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert localeSupportServiceProvider != null;
    this.localeSupportServiceProvider = localeSupportServiceProvider;
  }

  @Override
  public LocaleSupportProxy get() {  
    return new LocaleSupportProxy(localeSupportServiceProvider.get());
  }

  public static Factory<LocaleSupportProxy> create(
      Provider<LocaleSupportService> localeSupportServiceProvider) {  
    return new LocaleSupportProxy_Factory(localeSupportServiceProvider);
  }
}
