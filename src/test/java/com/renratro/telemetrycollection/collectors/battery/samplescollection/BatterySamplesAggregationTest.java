package com.renratro.telemetrycollection.collectors.battery.samplescollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.renratro.solutohome.telemetry.batterySamples.BatterySamplesAggregatorService;
import com.renratro.telemetrycollection.entities.battery.BatterySample;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A battery sample taken by BatterySamplingService is broadcast, handed by the manifest's
 * receiver to BatterySamplesAggregatorService and persisted for the battery samples telemetry.
 */
@RunWith(RobolectricTestRunner.class)
public class BatterySamplesAggregationTest {

    @Test
    public void sampleIsAggregatedIntoTheRepository() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedService() != null) {
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));

        Robolectric.buildIntentService(BatterySamplingService.class).create().get()
                .onHandleIntent(new Intent().putExtra("isFirstSampleAfterBoot", true));
        shadowOf(Looper.getMainLooper()).idle();

        Intent aggregate = shadowOf(app).getNextStartedService();
        assertNotNull(aggregate);
        assertEquals(BatterySamplesAggregatorService.class.getName(), aggregate.getComponent().getClassName());
        BatterySamplesAggregatorServiceBase service = Robolectric.buildIntentService(BatterySamplesAggregatorService.class, aggregate).create().get();
        service.onHandleIntent(aggregate);

        List<BatterySample> samples = new BatterySamplesRepository(app).getAndDeleteAllPersistedStatuses();
        assertEquals(1, samples.size());
        assertEquals(Integer.valueOf(74), samples.get(0).Level);
        assertEquals(Integer.valueOf(BatteryManager.BATTERY_PLUGGED_AC), samples.get(0).PlugType);
        assertEquals(true, samples.get(0).IsFirstSampleAfterBoot);
    }
}
