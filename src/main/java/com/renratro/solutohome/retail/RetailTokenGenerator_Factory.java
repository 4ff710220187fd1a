/*
 * Builds RetailTokenGenerator instances for dependency injection by pulling a JobExecutor and an
 * AppStorage from two providers on each get() call. The static create method does the same as
 * calling the constructor directly.
 */
package com.renratro.solutohome.retail;

import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.storage.AppStorage;

public final class RetailTokenGenerator_Factory implements dagger.internal.Factory<RetailTokenGenerator> {
  private final javax.inject.Provider<JobExecutor> jobExecutorProvider;
  private final javax.inject.Provider<AppStorage> appStorageProvider;

  public RetailTokenGenerator_Factory(
          javax.inject.Provider<JobExecutor> jobExecutorProvider, 
          javax.inject.Provider<AppStorage> appStorageProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert jobExecutorProvider != null;
    this.jobExecutorProvider = jobExecutorProvider;
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;
  }

  @Override
  public RetailTokenGenerator get() {  
    // Nothing is cached here, so every call builds a new generator; whether its dependencies are
    // shared depends on what the providers return.
    return new RetailTokenGenerator(
        jobExecutorProvider.get(), appStorageProvider.get());
  }

  public static dagger.internal.Factory<RetailTokenGenerator> create(
          javax.inject.Provider<JobExecutor> jobExecutorProvider, 
          javax.inject.Provider<AppStorage> appStorageProvider) {  
    return new RetailTokenGenerator_Factory(jobExecutorProvider, appStorageProvider);
  }
}
