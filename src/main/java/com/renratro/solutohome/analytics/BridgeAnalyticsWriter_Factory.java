/*
 * Stateless Dagger factory held in a single enum constant; each get() returns a new
 * BridgeAnalyticsWriter from the no-argument constructor.
 */
package com.renratro.solutohome.analytics;

import dagger.internal.Factory;

public enum BridgeAnalyticsWriter_Factory implements Factory<BridgeAnalyticsWriter> {
  INSTANCE;

  @Override
  public BridgeAnalyticsWriter get() {  
    return new BridgeAnalyticsWriter();
  }

  public static Factory<BridgeAnalyticsWriter> create() {  
    return INSTANCE;
  }
}
