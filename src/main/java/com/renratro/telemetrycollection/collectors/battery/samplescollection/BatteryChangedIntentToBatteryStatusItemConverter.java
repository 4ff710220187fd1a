/*
 * Maps a battery-changed Intent onto a BatterySample stamped with the current time. It copies each
 * integer extra and turns the raw level and scale into a percentage. Absent extras become null
 * rather than a number, and the boot flag defaults to false.
 */
package com.renratro.telemetrycollection.collectors.battery.samplescollection;

import android.content.Intent;
import android.os.BatteryManager;

import com.renratro.telemetrycollection.entities.battery.BatterySample;

import java.util.Date;

public class BatteryChangedIntentToBatteryStatusItemConverter {

    public BatteryChangedIntentToBatteryStatusItemConverter() {

    }

    public BatterySample convert(Intent batteryChangedIntent) {
        Integer level = getIntegerExtra(batteryChangedIntent, BatteryManager.EXTRA_LEVEL);
        Integer scale = getIntegerExtra(batteryChangedIntent, BatteryManager.EXTRA_SCALE);

        BatterySample batteryStatus = new BatterySample();
        batteryStatus.Time = new Date();

        // The percentage is level divided by scale times 100, truncated by the int cast: level 45
        // with scale 50 gives 90, and level 1 with scale 3 gives 33. If either extra is missing,
        // Level stays null.
        batteryStatus.Level = ((level != null) && (scale != null)) ? (int) (((double) level / (double) scale) * 100) : null;
        batteryStatus.Status =  getIntegerExtra(batteryChangedIntent, BatteryManager.EXTRA_STATUS);
        batteryStatus.Health = getIntegerExtra(batteryChangedIntent, BatteryManager.EXTRA_HEALTH);
        batteryStatus.PlugType = getIntegerExtra(batteryChangedIntent, BatteryManager.EXTRA_PLUGGED);
        batteryStatus.TemperatureInDc = getIntegerExtra(batteryChangedIntent, BatteryManager.EXTRA_TEMPERATURE);
        batteryStatus.VoltageInMv = getIntegerExtra(batteryChangedIntent, BatteryManager.EXTRA_VOLTAGE);


        batteryStatus.IsFirstSampleAfterBoot = batteryChangedIntent.getBooleanExtra("isFirstSampleAfterBoot", false);


        return batteryStatus;
    }

    /**
     * Returns null when the intent is null or the extra is absent, because -1 is used as the
     * default. An extra whose real value is -1 is therefore also reported as null.
     */
    private Integer getIntegerExtra(Intent batteryChangedIntent, String extraName){
        int result = -1;
        if (batteryChangedIntent != null) {
            result = batteryChangedIntent.getIntExtra(extraName, -1);
        }

        return (result == -1) ? null : result;
    }
}
