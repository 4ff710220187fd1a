/*
 * Dagger factory that creates a new JobAnalyticsWriter on every get(), taking the JobExecutor from
 * its provider at that moment.
 */
package com.renratro.solutohome.analytics;

import com.renratro.solutohome.jobExecution.JobExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobAnalyticsWriter_Factory implements Factory<JobAnalyticsWriter> {
  private final Provider<JobExecutor> jobExecutorProvider;

  public JobAnalyticsWriter_Factory(Provider<JobExecutor> jobExecutorProvider) {  
    // Only checked when Java assertions are enabled.
    assert jobExecutorProvider != null;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public JobAnalyticsWriter get() {  
    return new JobAnalyticsWriter(jobExecutorProvider.get());
  }

  public static Factory<JobAnalyticsWriter> create(Provider<JobExecutor> jobExecutorProvider) {  
    return new JobAnalyticsWriter_Factory(jobExecutorProvider);
  }
}
