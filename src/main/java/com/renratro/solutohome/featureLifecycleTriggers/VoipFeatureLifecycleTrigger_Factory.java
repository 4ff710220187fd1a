/*
 * A Dagger Factory that builds a new VoipFeatureLifecycleTrigger on each get() from the provided
 * application Context.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoipFeatureLifecycleTrigger_Factory implements Factory<VoipFeatureLifecycleTrigger> {
  private final Provider<Context> contextProvider;

  public VoipFeatureLifecycleTrigger_Factory(Provider<Context> contextProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VoipFeatureLifecycleTrigger get() {
    return new VoipFeatureLifecycleTrigger(contextProvider.get());
  }

  public static Factory<VoipFeatureLifecycleTrigger> create(Provider<Context> contextProvider) {
    return new VoipFeatureLifecycleTrigger_Factory(contextProvider);
  }
}
