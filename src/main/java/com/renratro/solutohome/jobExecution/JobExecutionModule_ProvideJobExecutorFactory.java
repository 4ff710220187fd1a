/*
 * Adapts JobExecutionModule.provideJobExecutor to the Factory interface. Each get call wraps the
 * JobManager provider in a DoubleCheck lazy before passing it to the module. As a result, the
 * JobManager is obtained only when the executor first needs it, and then that lazy reuses it.
 */
package com.renratro.solutohome.jobExecution;

import com.path.android.jobqueue.JobManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobExecutionModule_ProvideJobExecutorFactory implements Factory<JobExecutor> {
  private final JobExecutionModule module;
  private final Provider<JobManager> jobManagerProvider;

  public JobExecutionModule_ProvideJobExecutorFactory(JobExecutionModule module, Provider<JobManager> jobManagerProvider) {  
    assert module != null;
    this.module = module;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public JobExecutor get() {
    // A null return from the module is rejected with a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(
        module.provideJobExecutor(DoubleCheck.lazy(jobManagerProvider)), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobExecutor> create(JobExecutionModule module, Provider<JobManager> jobManagerProvider) {
    return new JobExecutionModule_ProvideJobExecutorFactory(module, jobManagerProvider);
  }
}
