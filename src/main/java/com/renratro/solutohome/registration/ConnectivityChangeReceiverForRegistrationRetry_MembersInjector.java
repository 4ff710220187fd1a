/*
 * Fills the decider field of an already constructed ConnectivityChangeReceiverForRegistrationRetry
 * from a provider. It writes the field directly, so the field must stay non-private and in this
 * package for these assignments to compile.
 */
package com.renratro.solutohome.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectivityChangeReceiverForRegistrationRetry_MembersInjector implements MembersInjector<ConnectivityChangeReceiverForRegistrationRetry> {
  private final Provider<ConnectivityChangeReceiverForRegistrationDecider> connectivityChangeReceiverForRegistrationDeciderProvider;

  public ConnectivityChangeReceiverForRegistrationRetry_MembersInjector(Provider<ConnectivityChangeReceiverForRegistrationDecider> connectivityChangeReceiverForRegistrationDeciderProvider) {
    assert connectivityChangeReceiverForRegistrationDeciderProvider != null;
    this.connectivityChangeReceiverForRegistrationDeciderProvider = connectivityChangeReceiverForRegistrationDeciderProvider;
  }

  public static MembersInjector<ConnectivityChangeReceiverForRegistrationRetry> create(Provider<ConnectivityChangeReceiverForRegistrationDecider> connectivityChangeReceiverForRegistrationDeciderProvider) {
    return new ConnectivityChangeReceiverForRegistrationRetry_MembersInjector(connectivityChangeReceiverForRegistrationDeciderProvider);
  }

  @Override
  public void injectMembers(ConnectivityChangeReceiverForRegistrationRetry instance) {
    // The explicit check gives a clear message instead of a bare failure on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so each injected instance may get a different
    // decider.
    instance.connectivityChangeReceiverForRegistrationDecider = connectivityChangeReceiverForRegistrationDeciderProvider.get();
  }

  /**
   * Does the same assignment as injectMembers without the null check, for callers that inject this
   * single field.
   */
  public static void injectConnectivityChangeReceiverForRegistrationDecider(ConnectivityChangeReceiverForRegistrationRetry instance, Provider<ConnectivityChangeReceiverForRegistrationDecider> connectivityChangeReceiverForRegistrationDeciderProvider) {
    instance.connectivityChangeReceiverForRegistrationDecider = connectivityChangeReceiverForRegistrationDeciderProvider.get();
  }
}
