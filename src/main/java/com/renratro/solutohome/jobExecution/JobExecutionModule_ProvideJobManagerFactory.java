package com.renratro.solutohome.jobExecution;

import android.content.Context;

import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobExecutionModule_ProvideJobManagerFactory implements Factory<JobManager> {
  private final JobExecutionModule module;
  private final Provider<Context> contextProvider;

  public JobExecutionModule_ProvideJobManagerFactory(JobExecutionModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobManager get() {
    return Preconditions.checkNotNull(
        module.provideJobManager(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(JobExecutionModule module, Provider<Context> contextProvider) {
    return new JobExecutionModule_ProvideJobManagerFactory(module, contextProvider);
  }
}
