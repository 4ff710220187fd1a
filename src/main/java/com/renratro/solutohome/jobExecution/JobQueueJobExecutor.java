/*
 * Implements JobExecutor by adding each job through addJobInBackground on the lazily resolved
 * JobManager, which is not obtained until the first job arrives.
 */
package com.renratro.solutohome.jobExecution;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;

import dagger.Lazy;

public class JobQueueJobExecutor implements JobExecutor {

    private final Lazy<JobManager> jobManager;

    public JobQueueJobExecutor( Lazy<JobManager> jobManager ) {
        this.jobManager = jobManager;
    }

    @Override
    public void executeJob( Job job ) {
        jobManager.get().addJobInBackground( job );
    }
}
