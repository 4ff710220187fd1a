/*
 * Dagger factory that builds a new ScreenBrightnessRetriever on each get call, taking the Context
 * from the supplied provider at that moment.
 */
package com.renratro.telemetrycollection.collectors.shared.screenBrightness;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenBrightnessRetriever_Factory implements Factory<ScreenBrightnessRetriever> {
  private final Provider<Context> contextProvider;

  public ScreenBrightnessRetriever_Factory(Provider<Context> contextProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider fails with
    // a NullPointerException later, in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenBrightnessRetriever get() {  
    return new ScreenBrightnessRetriever(contextProvider.get());
  }

  public static Factory<ScreenBrightnessRetriever> create(Provider<Context> contextProvider) {  
    return new ScreenBrightnessRetriever_Factory(contextProvider);
  }
}
