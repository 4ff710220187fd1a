/*
 * Creates a new FormFactorProxy from the provided context on every get; the static create only
 * wraps the constructor.
 */
package com.renratro.solutohome;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormFactorProxy_Factory implements Factory<FormFactorProxy> {
  private final Provider<Context> contextProvider;

  public FormFactorProxy_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FormFactorProxy get() {
    return new FormFactorProxy(contextProvider.get());
  }

  public static Factory<FormFactorProxy> create(Provider<Context> contextProvider) {
    return new FormFactorProxy_Factory(contextProvider);
  }
}
