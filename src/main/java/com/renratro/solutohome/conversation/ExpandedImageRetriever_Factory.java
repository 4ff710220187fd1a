/*
 * Single-instance Dagger factory for ExpandedImageRetriever; the enum constant is shared, but each
 * get() returns a new retriever.
 */
package com.renratro.solutohome.conversation;

import dagger.internal.Factory;

public enum ExpandedImageRetriever_Factory implements Factory<ExpandedImageRetriever> {
  INSTANCE;

  @Override
  public ExpandedImageRetriever get() {
    return new ExpandedImageRetriever();
  }

  public static Factory<ExpandedImageRetriever> create() {
    return INSTANCE;
  }
}
