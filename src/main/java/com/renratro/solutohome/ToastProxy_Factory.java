/*
 * Creates a new ToastProxy on each get call from the context the provider returns at that time.
 * create only wraps the constructor.
 */
package com.renratro.solutohome;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastProxy_Factory implements Factory<ToastProxy> {
  private final Provider<Context> contextProvider;

  public ToastProxy_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastProxy get() {
    return new ToastProxy(contextProvider.get());
  }

  public static Factory<ToastProxy> create(Provider<Context> contextProvider) {
    return new ToastProxy_Factory(contextProvider);
  }
}
