/*
 * Dagger factory that produces a new AuthenticationEventsBusListener on each get call, using a job
 * executor and AppStorage taken from their providers. The listener does nothing until listen is
 * called with an event bus.
 */
package com.renratro.solutohome.authentication;

import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationEventsBusListener_Factory implements Factory<AuthenticationEventsBusListener> {
  private final Provider<JobExecutor> jobExecutorProvider;

  private final Provider<AppStorage> appStorageProvider;

  public AuthenticationEventsBusListener_Factory(
      Provider<JobExecutor> jobExecutorProvider, 
      Provider<AppStorage> appStorageProvider) {  
    // Assertions are off unless the JVM enables them, so these checks may not run at all.
    assert jobExecutorProvider != null;
    this.jobExecutorProvider = jobExecutorProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public AuthenticationEventsBusListener get() {  
    // Argument order matches the constructor: executor first, then storage.
    return new AuthenticationEventsBusListener(
        jobExecutorProvider.get(), appStorageProvider.get());
  }

  public static Factory<AuthenticationEventsBusListener> create(
      Provider<JobExecutor> jobExecutorProvider, 
      Provider<AppStorage> appStorageProvider) {  
    return new AuthenticationEventsBusListener_Factory(jobExecutorProvider, appStorageProvider);
  }
}
