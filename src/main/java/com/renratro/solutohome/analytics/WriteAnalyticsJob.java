/*
 * A persistent job that needs the network and sends one analytics event. An in-memory cache of
 * event ids lets it skip an event that was already sent. After injectJob fills the two transient
 * fields, onRun writes the event, blocks until that finishes, records the id, and then prunes ids
 * older than 600 seconds. Any throwable leads to a retry with exponential backoff.
 */
package com.renratro.solutohome.analytics;

import android.content.Context;

import com.renratro.analytics.AnalyticsEventModel;
import com.renratro.diframework.InjectingJob;
import com.renratro.solutohome.DramelinHomeApp;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;

import javax.inject.Inject;

public class WriteAnalyticsJob extends Job implements InjectingJob {
    public static final int PRIORITY = 1;
    public static final int INITIAL_BACKOFF_IN_MS = 1000;

    /**
     * Transient fields are not persisted with the job, so after a restore they stay null until
     * injectJob runs again; only the event model is stored.
     */
    @Inject transient AnalyticsListenerApiWriter analyticsListenerApiWriter;
    @Inject transient AnalyticEventsCache analyticEventsCache;
    private final AnalyticsEventModel analyticsEventModel;

    public WriteAnalyticsJob(AnalyticsEventModel analyticsEventModel) {
        super(new Params(PRIORITY).requireNetwork().persist());
        this.analyticsEventModel = analyticsEventModel;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // The id is recorded only after the write returns without throwing, so a failed attempt
        // leaves it absent and a retry sends the event again.
        if (!analyticEventsCache.HasEvent(analyticsEventModel.EventId)) {
            analyticsListenerApiWriter.write(analyticsEventModel).toBlocking().lastOrDefault(null);
            analyticEventsCache.InsertEvent(analyticsEventModel.EventId);
        }
        analyticEventsCache.DisposeExpiredEvents(600);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Every throwable is retried, with the delay growing from 1000 ms as runCount rises.
        return RetryConstraint.createExponentialBackoff(runCount, INITIAL_BACKOFF_IN_MS);
    }

    @Override
    protected void onCancel() {
    }

    @Override
    public void injectJob(Context context) {
        DramelinHomeApp app = (DramelinHomeApp) context;
        app.getAppComponent().inject(this);
    }
}
