package com.renratro.solutohome.retail.jobs;

import android.content.Context;

import com.renratro.diframework.InjectingJob;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.jobExecution.SimpleJob;
import com.renratro.solutohome.retail.apis.RetailTokenGenerationApi;
import com.renratro.solutohome.retail.models.RetailTokenGenerationPayload;
import com.path.android.jobqueue.Params;

/**
 * Asks the server to generate a solution hub token for a retail device. The token comes back
 * later as a push message (RetailTokenGcmHandler). The injected fields are transient, so
 * injectJob must fill them before onRun.
 */
public class BeginRetailTokenGenerationJob extends SimpleJob implements InjectingJob {
    transient RetailTokenGenerationApi retailTokenGenerationApi;
    transient DeviceIdProvider deviceIdProvider;

    private final RetailTokenGenerationPayload payload;

    public BeginRetailTokenGenerationJob(RetailTokenGenerationPayload payload) {
        super(new Params(1).requireNetwork().persist(), 100, 500);
        this.payload = payload;
    }

    @Override
    public void onRun() throws Exception {
        retailTokenGenerationApi.begin(deviceIdProvider.get(), payload);
    }

    @Override
    public void injectJob(Context context) {
        ((DramelinHomeApp) context).getAppComponent().inject(this);
    }
}
