package com.renratro.diframework;

import android.content.Context;

/**
 * Implemented by jobs whose members are injected by the job queue before they run.
 */
public interface InjectingJob {
    void injectJob(Context context);
}
