/*
 * A Dagger factory held as a single enum constant. Each call to get builds a new HybridLogger, and
 * create returns that constant.
 */
package com.renratro.solutohome;

import dagger.internal.Factory;

public enum HybridLogger_Factory implements Factory<HybridLogger> {
  INSTANCE;

  @Override
  public HybridLogger get() {  
    return new HybridLogger();
  }

  public static Factory<HybridLogger> create() {  
    return INSTANCE;
  }
}
