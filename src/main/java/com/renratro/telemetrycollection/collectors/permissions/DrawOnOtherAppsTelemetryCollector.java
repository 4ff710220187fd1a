/*
 * Reports whether the app may draw over other apps, as one DrawOnOtherAppsTelemetry record keyed
 * by DrawOnOtherAppsAllowed. The constructor builds a single DrawPermission from the application
 * context and analytics dispatcher. Every collect() call then asks that same object through
 * isPermitted().
 */
package com.renratro.telemetrycollection.collectors.permissions;

import android.content.Context;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.ForApplication;
import com.renratro.permissions.DrawPermission;
import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;

public class DrawOnOtherAppsTelemetryCollector implements TelemetryCollector {

    private DrawPermission mDrawPermission;

    public DrawOnOtherAppsTelemetryCollector(@ForApplication Context context, AnalyticsDispatcher analyticsDispatcher) {
        // The DrawPermission is created once per collector, so its context and dispatcher stay
        // fixed for the collector's lifetime.
        mDrawPermission = new DrawPermission(context, analyticsDispatcher);
    }

    @Override
    public ArrayList<Telemetry> collect() throws Exception {
        DrawOnOtherAppsTelemetry drawOnOtherAppsTelemetry = new DrawOnOtherAppsTelemetry();
        drawOnOtherAppsTelemetry.PermissionsState = mDrawPermission.isPermitted();

        ArrayList<Telemetry> telemetries = new ArrayList<>();
        telemetries.add(drawOnOtherAppsTelemetry);
        return telemetries;
    }

    @Override
    public TelemetryType getKey() {
        return TelemetryType.DrawOnOtherAppsAllowed;
    }

}
