/*
 * Hooks into the job queue's dependency injection step. A job that implements InjectingJob
 * receives the stored Context through injectJob. Any other job is left untouched, and only a debug
 * message naming its class is logged.
 */
package com.renratro.solutohome.jobExecution;

import android.content.Context;

import com.renratro.diframework.InjectingJob;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.di.DependencyInjector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobQueueDependencyInjector implements DependencyInjector {
    private static final Logger logger = LoggerFactory.getLogger( JobQueueDependencyInjector.class );

    private Context mContext;

    /**
     * JobExecutionModule passes the application context here.
     */
    public JobQueueDependencyInjector( Context context ) {
        mContext = context;
    }

    @Override
    public void inject( Job job ) {
        if (job instanceof InjectingJob) {
            logger.debug( "injecting members to job {}", job.getClass().getSimpleName() );
            ((InjectingJob) job).injectJob( mContext );
        }
        else {
            logger.debug( "Job {} members will not be injected , did you forget to implement {} ?",
                    job.getClass().getSimpleName(),
                    InjectingJob.class.getSimpleName() );
        }
    }
}
