package com.renratro.solutohome.telemetry.batterySamples;

import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplesAggregatorServiceBase;

/**
 * Persists each battery sample broadcast, handed on by BatterySamplesAggregatorReceiver.
 */
public class BatterySamplesAggregatorService extends BatterySamplesAggregatorServiceBase {

    public BatterySamplesAggregatorService() {
        super(BatterySamplesAggregatorService.class.getName());
    }

    @Override
    protected void injectService() {
        ((DramelinHomeApp) getApplication()).getAppComponent().inject(this);
    }
}
