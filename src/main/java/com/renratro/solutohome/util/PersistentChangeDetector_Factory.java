/*
 * Creates PersistentChangeDetector objects for the injection graph, fetching the Context from its
 * Provider on every get. Each detector opens the same preferences file, so separate instances see
 * the same stored values.
 */
package com.renratro.solutohome.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentChangeDetector_Factory implements Factory<PersistentChangeDetector> {
  private final Provider<Context> contextProvider;

  public PersistentChangeDetector_Factory(Provider<Context> contextProvider) {
    // Only enforced when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentChangeDetector get() {
    return new PersistentChangeDetector(contextProvider.get());
  }

  public static Factory<PersistentChangeDetector> create(Provider<Context> contextProvider) {
    return new PersistentChangeDetector_Factory(contextProvider);
  }
}
