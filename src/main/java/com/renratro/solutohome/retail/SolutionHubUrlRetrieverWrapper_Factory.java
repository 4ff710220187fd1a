/*
 * Builds SolutionHubUrlRetrieverWrapper instances, wrapping the retriever provider in a
 * DoubleCheck lazy so that the retriever is created only when a wrapper first asks for it.
 */
package com.renratro.solutohome.retail;

import com.renratro.solutohome.retail.apis.SolutionHubUrlRetriever;

public final class SolutionHubUrlRetrieverWrapper_Factory implements dagger.internal.Factory<SolutionHubUrlRetrieverWrapper> {
  private final javax.inject.Provider<SolutionHubUrlRetriever> solutionHubUrlRetrieverProvider;

  public SolutionHubUrlRetrieverWrapper_Factory(
          javax.inject.Provider<SolutionHubUrlRetriever> solutionHubUrlRetrieverProvider) {  
    // This check only runs with assertions enabled.
    assert solutionHubUrlRetrieverProvider != null;
    this.solutionHubUrlRetrieverProvider = solutionHubUrlRetrieverProvider;
  }

  @Override
  public SolutionHubUrlRetrieverWrapper get() {  
    // Each get() creates a new memoizing Lazy, so two wrappers can each create their own retriever
    // unless the provider itself shares one.
    return new SolutionHubUrlRetrieverWrapper(
        dagger.internal.DoubleCheck.lazy(solutionHubUrlRetrieverProvider));
  }

  public static dagger.internal.Factory<SolutionHubUrlRetrieverWrapper> create(
          javax.inject.Provider<SolutionHubUrlRetriever> solutionHubUrlRetrieverProvider) {  
    return new SolutionHubUrlRetrieverWrapper_Factory(solutionHubUrlRetrieverProvider);
  }
}
