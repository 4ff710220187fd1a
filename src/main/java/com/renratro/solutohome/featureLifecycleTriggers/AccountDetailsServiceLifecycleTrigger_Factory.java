/*
 * Builds AccountDetailsServiceLifecycleTrigger for Dagger, taking the application Context from its
 * provider on every get(), so each call yields a new trigger.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsServiceLifecycleTrigger_Factory implements Factory<AccountDetailsServiceLifecycleTrigger> {
  private final Provider<Context> contextProvider;

  public AccountDetailsServiceLifecycleTrigger_Factory(Provider<Context> contextProvider) {
    // Takes effect only with assertions enabled; otherwise a null provider fails on the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountDetailsServiceLifecycleTrigger get() {
    return new AccountDetailsServiceLifecycleTrigger(contextProvider.get());
  }

  public static Factory<AccountDetailsServiceLifecycleTrigger> create(Provider<Context> contextProvider) {
    return new AccountDetailsServiceLifecycleTrigger_Factory(contextProvider);
  }
}
