/*
 * Single-method contract through which callers hand a Job off for execution.
 */
package com.renratro.solutohome.jobExecution;

import com.path.android.jobqueue.Job;

public interface JobExecutor {

    void executeJob(Job job);
}
