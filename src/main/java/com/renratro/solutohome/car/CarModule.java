/*
 * Dagger module for the car feature: a CarConnector built from configuration and the application
 * context, a CarProxy over it, and a telemetry sender under the ForCar qualifier.
 */
package com.renratro.solutohome.car;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.telemetry.TelemetrySender;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for the car feature.
 */
@Module
public class CarModule {

    /**
     * No scope annotation, so every injection gets a new CarConnector.
     */
    @Provides
    public CarConnector provideCarConnector(ConfigurationSet configurationSet, @ForApplication Context context) {
        return new CarConnector(configurationSet, context);
    }

    @Provides
    public CarProxy provideCarProxy(CarConnector carConnector) {
        return new CarProxy(carConnector);
    }

    /**
     * Provides the TelemetrySender used for car telemetry.
     */
    @Provides
    @ForCar
    TelemetrySender provideCarTelemetrySender(CarTelemetryListenerApi client) {
        // Consumers must request TelemetrySender with the ForCar qualifier to receive this one.
        return new CarTelemetrySender(client);
    }
}
