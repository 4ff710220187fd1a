/*
 * Base class for queue jobs that fixes their retry behaviour; subclasses supply only onRun. This
 * class logs when a job is added and when it is cancelled, and it reports the retryLimit passed to
 * the constructor. After each failure it logs the throwable enriched with the run counts, then
 * asks for an exponential backoff starting at initialBackoffInMs.
 */
package com.renratro.solutohome.jobExecution;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SimpleJob extends Job {
    /**
     * Computed per instance from the runtime class, so log lines name the concrete subclass.
     */
    private final String jobName = this.getClass().getSimpleName();
    private final int retryLimit;
    private final long initialBackoffInMs;

    public SimpleJob(Params params, int retryLimit, long initialBackoffInMs) {
        super(params);

        this.retryLimit = retryLimit;
        this.initialBackoffInMs = initialBackoffInMs;
    }

    @Override
    public void onAdded() {
        Logger logger = LoggerFactory.getLogger(SimpleJob.class);
        logger.info("Job " + jobName + " created");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Logger logger = LoggerFactory.getLogger(SimpleJob.class);

        Throwable enrichedThrowable = throwable;
        // If enrichment fails, the error is caught, so the original throwable is still logged and
        // the backoff is still returned.
        try {
            enrichedThrowable = ExtraData.enrichedException(throwable, ExtraData.create().with("runCount", runCount).with("maxRunCount", maxRunCount));
        } catch (Throwable t) {
            logger.warn("failed to create enriched throwable", t);
        }

        logger.warn("Job " + jobName + " - retrying according to policy", enrichedThrowable);
        return RetryConstraint.createExponentialBackoff(runCount, initialBackoffInMs);
    }

    @Override
    protected void onCancel() {
        Logger logger = LoggerFactory.getLogger(SimpleJob.class);
        logger.error("Job" + jobName + " - reached max retry count");
    }

    @Override
    protected int getRetryLimit() {
        return retryLimit;
    }

    @Override
    public abstract void onRun() throws Exception;
}
