/*
 * Queues each analytics event on the JobExecutor as a WriteAnalyticsJob instead of sending it
 * directly. The caller gets back an empty Observable at once.
 */
package com.renratro.solutohome.analytics;

import com.renratro.analytics.AnalyticsEventModel;
import com.renratro.analytics.AnalyticsWriter;
import com.renratro.solutohome.jobExecution.JobExecutor;

import rx.Observable;

public class JobAnalyticsWriter implements AnalyticsWriter {
    private final JobExecutor jobExecutor;

    public JobAnalyticsWriter(JobExecutor jobExecutor) {
        this.jobExecutor = jobExecutor;
    }

    @Override
    public Observable write(AnalyticsEventModel analyticsEventModel) throws Throwable {
        // A null model is rejected here, before any job is queued, because the job's onRun reads
        // the model's EventId.
        if (analyticsEventModel == null) {
            throw new IllegalArgumentException("AnalyticsEventModel cannot be null");
        }
        this.jobExecutor.executeJob(new WriteAnalyticsJob(analyticsEventModel));
        return Observable.empty();
    }
}
