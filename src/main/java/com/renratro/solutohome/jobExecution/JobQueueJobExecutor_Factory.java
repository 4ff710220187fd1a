/*
 * Builds JobQueueJobExecutor instances whose JobManager comes from the held provider through a
 * DoubleCheck lazy. Each get call makes a new lazy, so memoization is per executor; the JobManager
 * itself is shared only if the provider scopes it.
 */
package com.renratro.solutohome.jobExecution;

import com.path.android.jobqueue.JobManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobQueueJobExecutor_Factory implements Factory<JobQueueJobExecutor> {
  private final Provider<JobManager> jobManagerProvider;

  public JobQueueJobExecutor_Factory(Provider<JobManager> jobManagerProvider) {  
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public JobQueueJobExecutor get() {  
    return new JobQueueJobExecutor(DoubleCheck.lazy(jobManagerProvider));
  }

  public static Factory<JobQueueJobExecutor> create(Provider<JobManager> jobManagerProvider) {
    return new JobQueueJobExecutor_Factory(jobManagerProvider);
  }
}
