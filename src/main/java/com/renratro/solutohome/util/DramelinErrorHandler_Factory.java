/*
 * Builds DramelinErrorHandler instances for the dependency-injection graph. It resolves the
 * connectivity checker from its Provider on each get, so every call yields a new handler.
 */
package com.renratro.solutohome.util;

import com.renratro.solutohome.util.restAdapterWrappers.InternetConnectivityChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DramelinErrorHandler_Factory implements Factory<DramelinErrorHandler> {
  private final Provider<InternetConnectivityChecker> internetConnectivityCheckerProvider;

  public DramelinErrorHandler_Factory(
      Provider<InternetConnectivityChecker> internetConnectivityCheckerProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first get.
    assert internetConnectivityCheckerProvider != null;
    this.internetConnectivityCheckerProvider = internetConnectivityCheckerProvider;
  }

  @Override
  public DramelinErrorHandler get() {
    return new DramelinErrorHandler(internetConnectivityCheckerProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<DramelinErrorHandler> create(
      Provider<InternetConnectivityChecker> internetConnectivityCheckerProvider) {
    return new DramelinErrorHandler_Factory(internetConnectivityCheckerProvider);
  }
}
