/*
 * Provides the telemetry objects. It returns a new RepeatingAlarmScheduler per call, a Retrofit
 * client for TelemetryListenerApi built from the supplied RestAdapterBuilder, and the
 * DefaultTelemetrySender bound as the TelemetrySender interface.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.telemetry.DefaultTelemetrySender;
import com.renratro.solutohome.telemetry.TelemetryListenerApi;
import com.renratro.solutohome.telemetry.TelemetrySender;
import com.renratro.solutohome.util.RepeatingAlarmScheduler;
import com.renratro.solutohome.util.dateSerialization.DateTypeAdapter;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilderExtensions;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class TelemetryModule {
    RepeatingAlarmScheduler provideRepeatingAlarmScheduler() {
        return new RepeatingAlarmScheduler();
    }

    /**
     * Each call builds a separate RestAdapter. The builder gets default logging under the
     * TelemetryListenerApi logger, its endpoint from the telemetryListener_baseurl string
     * resource, and a Gson converter whose Date fields go through DateTypeAdapter. The API
     * interface is then created from the built adapter.
     */
    TelemetryListenerApi provideTelemetryListenerApi(
            @ForApplication Context ctx,
            RestAdapterBuilder restAdapterBuilder) {
        Logger logger = LoggerFactory.getLogger(TelemetryListenerApi.class);
        RestAdapter.Builder builder = restAdapterBuilder.create();
        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger)
                .setEndpoint(ctx.getResources().getString(R.string.telemetryListener_baseurl))
                .setConverter(new GsonConverter(new GsonBuilder()
                        .registerTypeAdapter(Date.class, new DateTypeAdapter())
                        .create()))
                .build().create(TelemetryListenerApi.class);
    }

    /**
     * Returns its argument unchanged, so TelemetrySender requests receive whatever
     * DefaultTelemetrySender instance the graph supplies.
     */
    TelemetrySender provideTelemetrySender(DefaultTelemetrySender defaultTelemetrySender) {
        return defaultTelemetrySender;
    }
}
