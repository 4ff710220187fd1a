/*
 * A single enum instance serves as the factory because it holds no state, but each get still
 * returns a new enabler.
 */
package com.renratro.solutohome.registration;

import dagger.internal.Factory;

public enum ConnectivityChangeReceiverForRegistrationEnabler_Factory implements Factory<ConnectivityChangeReceiverForRegistrationEnabler> {
  INSTANCE;

  @Override
  public ConnectivityChangeReceiverForRegistrationEnabler get() {
    return new ConnectivityChangeReceiverForRegistrationEnabler();
  }

  public static Factory<ConnectivityChangeReceiverForRegistrationEnabler> create() {
    return INSTANCE;
  }
}
