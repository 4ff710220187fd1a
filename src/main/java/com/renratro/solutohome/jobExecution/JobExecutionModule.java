/*
 * Supplies the job-running objects: a JobExecutor backed by a lazily resolved JobManager, and a
 * JobManager set to at most one consumer that uses the custom logger and an injector holding the
 * application context.
 */
package com.renratro.solutohome.jobExecution;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;

import dagger.Lazy;

public class JobExecutionModule {
    JobExecutor provideJobExecutor( Lazy<JobManager> jobManager) {
        return new JobQueueJobExecutor( jobManager );
    }

    JobManager provideJobManager( @ForApplication Context context ) {
        Configuration configuration = new Configuration.Builder( context )
                .maxConsumerCount( 1 )
                .customLogger( new JobManagerCustomLogger() )
                .injector( new JobQueueDependencyInjector( context ) )
                .build();

        return new JobManager( context, configuration );
    }
}
