package com.renratro.solutohome.retail.jobs;

import android.content.Context;

import com.renratro.diframework.InjectingJob;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.jobExecution.SimpleJob;
import com.renratro.solutohome.retail.apis.RetailDeviceRegistrationApi;
import com.renratro.solutohome.retail.models.OnlinePurchaseRegistrationModel;
import com.path.android.jobqueue.Params;

/**
 * Registers an online purchase for a retail device. The injected field is transient, so
 * injectJob must fill it before onRun.
 */
public class OnlinePurchaseRegistrationJob extends SimpleJob implements InjectingJob {
    transient RetailDeviceRegistrationApi retailDeviceRegistrationApi;

    private final OnlinePurchaseRegistrationModel model;

    public OnlinePurchaseRegistrationJob(OnlinePurchaseRegistrationModel model) {
        super(new Params(1).requireNetwork().persist(), 100, 500);
        this.model = model;
    }

    @Override
    public void onRun() throws Exception {
        retailDeviceRegistrationApi.registerOnlinePurchase(model);
    }

    @Override
    public void injectJob(Context context) {
        ((DramelinHomeApp) context).getAppComponent().inject(this);
    }
}
