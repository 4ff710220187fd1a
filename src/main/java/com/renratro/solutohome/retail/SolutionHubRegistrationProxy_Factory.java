/*
 * Supplies SolutionHubRegistrationProxy objects for injection. get() takes a JobExecutor and a
 * DeviceIdProvider from the two providers and builds a new proxy on each call. The static create
 * method is shorthand for the constructor.
 */
package com.renratro.solutohome.retail;

import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.jobExecution.JobExecutor;

public final class SolutionHubRegistrationProxy_Factory implements dagger.internal.Factory<SolutionHubRegistrationProxy> {
  private final javax.inject.Provider<JobExecutor> jobExecutorProvider;
  /**
   * This provider's get() yields the DeviceIdProvider that the proxy later asks for the local
   * device id on each registration.
   */
  private final javax.inject.Provider<DeviceIdProvider> deviceIdProvider;

  public SolutionHubRegistrationProxy_Factory(
          javax.inject.Provider<JobExecutor> jobExecutorProvider, 
          javax.inject.Provider<DeviceIdProvider> deviceIdProvider) {  
    // These checks run only with assertions enabled; without them a null provider is accepted here
    // and fails in get().
    assert jobExecutorProvider != null;
    this.jobExecutorProvider = jobExecutorProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public SolutionHubRegistrationProxy get() {  
    // A new proxy is built per call; sharing of the executor or id source depends on the
    // providers.
    return new SolutionHubRegistrationProxy(
        jobExecutorProvider.get(), deviceIdProvider.get());
  }

  public static dagger.internal.Factory<SolutionHubRegistrationProxy> create(
          javax.inject.Provider<JobExecutor> jobExecutorProvider, 
          javax.inject.Provider<DeviceIdProvider> deviceIdProvider) {  
    return new SolutionHubRegistrationProxy_Factory(jobExecutorProvider, deviceIdProvider);
  }
}
