/*
 * Dagger factory for RegisterDeviceAuthenticationHandler. Each get() call builds a new handler and
 * asks each of the three providers again for its value at that time.
 */
package com.renratro.solutohome.authentication;

import com.renratro.solutohome.jobExecution.JobExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterDeviceAuthenticationHandler_Factory implements Factory<RegisterDeviceAuthenticationHandler> {
  private final Provider<JobExecutor> jobExecutorProvider;
  private final Provider<AppStorageRegistrationStore> registrationStoreProvider;
  private final Provider<KeyStoreWrapper> keyStoreWrapperProvider;

  public RegisterDeviceAuthenticationHandler_Factory(
      Provider<JobExecutor> jobExecutorProvider,
      Provider<AppStorageRegistrationStore> registrationStoreProvider,
      Provider<KeyStoreWrapper> keyStoreWrapperProvider) {
    // These asserts run only with assertions enabled, so a null provider can otherwise be accepted
    // and then fail on the first get().
    assert jobExecutorProvider != null;
    this.jobExecutorProvider = jobExecutorProvider;
    assert registrationStoreProvider != null;
    this.registrationStoreProvider = registrationStoreProvider;
    assert keyStoreWrapperProvider != null;
    this.keyStoreWrapperProvider = keyStoreWrapperProvider;
  }

  @Override
  public RegisterDeviceAuthenticationHandler get() {
    // Arguments follow the handler constructor's order: job executor, registration store, key
    // store wrapper.
    return new RegisterDeviceAuthenticationHandler(
        jobExecutorProvider.get(), registrationStoreProvider.get(), keyStoreWrapperProvider.get());
  }

  /**
   * Static shortcut that wraps the three providers in a new factory.
   */
  public static Factory<RegisterDeviceAuthenticationHandler> create(
      Provider<JobExecutor> jobExecutorProvider,
      Provider<AppStorageRegistrationStore> registrationStoreProvider,
      Provider<KeyStoreWrapper> keyStoreWrapperProvider) {
    return new RegisterDeviceAuthenticationHandler_Factory(
        jobExecutorProvider, registrationStoreProvider, keyStoreWrapperProvider);
  }
}
