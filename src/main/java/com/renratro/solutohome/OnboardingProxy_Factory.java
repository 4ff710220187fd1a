/*
 * A Dagger factory for OnboardingProxy. It keeps providers for the click controller and the
 * country-code retriever, and on every call to get it asks each provider for a value and builds a
 * new proxy, passing them in constructor order. create is a static shortcut for the constructor.
 */
package com.renratro.solutohome;

import com.renratro.solutohome.getStarted.GetStartedClickedController;
import com.renratro.solutohome.telephony.IsoCountryCodeRetriever;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingProxy_Factory implements Factory<OnboardingProxy> {
  private final Provider<GetStartedClickedController> getStartedClickedControllerProvider;
  private final Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider;

  public OnboardingProxy_Factory(
      Provider<GetStartedClickedController> getStartedClickedControllerProvider,
      Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider) {  
    // Null providers are caught here only when Java assertions are enabled; otherwise the failure
    // surfaces at the first call to get.
    assert getStartedClickedControllerProvider != null;
    this.getStartedClickedControllerProvider = getStartedClickedControllerProvider;  
    assert isoCountryCodeRetrieverProvider != null;
    this.isoCountryCodeRetrieverProvider = isoCountryCodeRetrieverProvider;
  }

  @Override
  public OnboardingProxy get() {  
    return new OnboardingProxy(
        getStartedClickedControllerProvider.get(), isoCountryCodeRetrieverProvider.get());
  }

  public static Factory<OnboardingProxy> create(
      Provider<GetStartedClickedController> getStartedClickedControllerProvider,
      Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider) {  
    return new OnboardingProxy_Factory(
        getStartedClickedControllerProvider, isoCountryCodeRetrieverProvider);
  }
}
