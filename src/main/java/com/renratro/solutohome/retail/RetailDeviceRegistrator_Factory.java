/*
 * Builds RetailDeviceRegistrator instances for Dagger, keeping providers for the job executor and
 * device id provider and creating a new registrator from them on each get.
 */
package com.renratro.solutohome.retail;

import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.jobExecution.JobExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetailDeviceRegistrator_Factory implements Factory<RetailDeviceRegistrator> {
  private final Provider<JobExecutor> jobExecutorProvider;
  private final Provider<DeviceIdProvider> deviceIdProvider;

  public RetailDeviceRegistrator_Factory(Provider<JobExecutor> jobExecutorProvider, Provider<DeviceIdProvider> deviceIdProvider) {  
    // Null checks apply only with assertions enabled.
    assert jobExecutorProvider != null;
    this.jobExecutorProvider = jobExecutorProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override public RetailDeviceRegistrator get() {  
    // Each call builds a new registrator from whatever the providers return at that moment.
    return new RetailDeviceRegistrator(jobExecutorProvider.get(), deviceIdProvider.get());
  }

  public static Factory<RetailDeviceRegistrator> create(Provider<JobExecutor> jobExecutorProvider, Provider<DeviceIdProvider> deviceIdProvider) {  
    return new RetailDeviceRegistrator_Factory(jobExecutorProvider, deviceIdProvider);
  }
}
