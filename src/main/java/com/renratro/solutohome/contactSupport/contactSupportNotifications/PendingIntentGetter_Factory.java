/*
 * Supplies PendingIntentGetter objects to the dependency graph: each get() pulls a Context from
 * the provider and builds a new PendingIntentGetter, so no instance is cached here.
 */
package com.renratro.solutohome.contactSupport.contactSupportNotifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingIntentGetter_Factory implements Factory<PendingIntentGetter> {
  private final Provider<Context> contextProvider;

  public PendingIntentGetter_Factory(Provider<Context> contextProvider) {  
    // This check runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingIntentGetter get() {  
    return new PendingIntentGetter(contextProvider.get());
  }

  public static Factory<PendingIntentGetter> create(Provider<Context> contextProvider) {  
    return new PendingIntentGetter_Factory(contextProvider);
  }
}
