/*
 * Dagger factory held as a single enum constant; get builds a new CurrentTimeProvider on every
 * call.
 */
package com.renratro.solutohome.util.restAdapterWrappers;

import dagger.internal.Factory;

public enum CurrentTimeProvider_Factory implements Factory<CurrentTimeProvider> {
  INSTANCE;

  @Override
  public CurrentTimeProvider get() {  
    return new CurrentTimeProvider();
  }

  public static Factory<CurrentTimeProvider> create() {
    return INSTANCE;
  }
}
