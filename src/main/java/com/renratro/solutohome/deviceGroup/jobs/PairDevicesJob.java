/*
 * Background job that asks the server to pair this device with a given peer id, then announces
 * success on the event bus. The job is persisted and needs network. Its transient collaborators
 * are not saved with it, so injectJob must fill them before onRun or getRetryLimit uses them.
 * Failures are retried with exponential backoff up to a configured count, after which onCancel
 * logs the final failure.
 */
package com.renratro.solutohome.deviceGroup.jobs;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.InjectingJob;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.deviceGroup.DeviceGroupApi;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.PairDevicesCompleted;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PairDevicesJob extends Job implements InjectingJob {
    transient DeviceIdProvider deviceIdProvider;
    transient DeviceGroupApi deviceGroupApi;
    transient PublishSubjectAppEventBus publishSubjectAppEventBus;
    transient ConfigurationSet configurationSet;

    /**
     * Only this id is saved with the persisted job. This device's own id is looked up at run time.
     */
    private final String secondDeviceId;

    public PairDevicesJob(String secondDeviceId) {
        // Priority 1. persist keeps the job across app restarts, and requireNetwork holds it until
        // a connection exists.
        super(new Params(1).requireNetwork().persist());
        this.secondDeviceId = secondDeviceId;
    }

    public String getSecondDeviceId(){
        return  secondDeviceId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        String deviceId= deviceIdProvider.get();
        deviceGroupApi.pair(deviceId,secondDeviceId,"");
        // Published only after pair returns without throwing, so a failed request never signals
        // completion.
        publishSubjectAppEventBus.getPairDevicesCompletedSubject().onNext(new PairDevicesCompleted(deviceId,secondDeviceId));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        final RetryConstraint retryConstraint;
        Logger logger = LoggerFactory.getLogger(PairDevicesJob.class);
        logger.warn("Pair request failed. Retrying according to policy", ExtraData.enrichedException(throwable, ExtraData.create()
                .with("secondDeviceId", secondDeviceId)
                .with("runCount", runCount)
                .with("maxRunCount", maxRunCount)));
        // Every failure gets another attempt, with a delay that grows exponentially from 500 ms as
        // runCount rises. No error type is treated as final.
        retryConstraint = RetryConstraint.createExponentialBackoff(runCount, 500L);
        return retryConstraint;
    }

    @Override
    protected void onCancel() {
        Logger logger = LoggerFactory.getLogger(PairDevicesJob.class);
        logger.error("Pair request failed reached max retry count", ExtraData.create().with("secondDeviceId", secondDeviceId));
    }

    @Override
    protected int getRetryLimit() {
        // Defaults to 100 attempts when the configuration has no value for this key.
        return configurationSet.getInt("devicepairingmaxretrycount", 100);
    }

    @Override
    public void injectJob(Context applicationContext) {
        ((DramelinHomeApp) applicationContext).getAppComponent().inject(this);
    }

}
