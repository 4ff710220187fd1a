/*
 * Wires the configuration subsystem and country detection into the dependency graph: each method
 * builds or selects one object from the dependencies passed in, and the matching factory classes
 * in this package call these methods on demand. Static configuration comes from a resource-backed
 * provider plus, on some devices, a second provider, while live configuration is served by the
 * cached provider. Two REST clients are built with endpoints read from string resources. Country
 * detection is layered: a composite of SIM, IP and location detectors feeds a CountryCodeService,
 * which also gets a configuration-based fallback detector and is itself needed to build server
 * request parameters. The expiration checker reads its refresh interval through the
 * ConfigurationSet, so that set must be resolvable before the checker is built.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.DefaultConfigurationSet;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.providers.LiveConfigurationProvider;
import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.diframework.ForApplication;
import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.renratro.solutohome.R;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationExpiration;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider;
import com.renratro.solutohome.configuration.providers.EllipsisStaticConfigurationProvider;
import com.renratro.solutohome.configuration.providers.ResourceConfigurationProvider;
import com.renratro.solutohome.configuration.providers.server.ConfigurationApi;
import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRequestParametersProvider;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.DefaultAsyncRunner;
import com.renratro.solutohome.util.location.CompositeCountryDetector;
import com.renratro.solutohome.util.location.CountryCodeApi;
import com.renratro.solutohome.util.location.CountryCodeService;
import com.renratro.solutohome.util.location.CountryDetector;
import com.renratro.solutohome.util.location.CountryDetectorByDefaultConfiguration;
import com.renratro.solutohome.util.location.CountryDetectorByIp;
import com.renratro.solutohome.util.location.CountryDetectorByLocation;
import com.renratro.solutohome.util.location.CountryDetectorBySim;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilderExtensions;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;

/**
 * Holds no fields, so each method's result depends only on its arguments and on the device or
 * resource values it reads.
 */
public class ConfigurationDiModule {

    /**
     * Returns the ordered list of static configuration sources: the resource provider is always
     * first, and the second provider is appended only when Build.MANUFACTURER matches "quanta"
     * ignoring case, so "Quanta" or "QUANTA" yields a list of two and any other maker a list of
     * one.
     */
    List<StaticConfigurationProvider> getConfigurationProviders(@ForApplication Context context,
                                                                ResourceConfigurationProvider resourcesConfigurationProvider,
                                                                EllipsisStaticConfigurationProvider ellipsisStaticConfigurationProvider) {
        List<StaticConfigurationProvider> sources = new ArrayList<>();
        // Added before the manufacturer check, so the list is never empty and the resource source
        // keeps index 0.
        sources.add(resourcesConfigurationProvider);

        // Quanta devices also take their initial configuration from the Ellipsis provider
        if (Build.MANUFACTURER.equalsIgnoreCase("quanta")) {
            sources.add(ellipsisStaticConfigurationProvider);
        }

        return sources;
    }

    /**
     * Binds the live-configuration interface to the cached provider by returning the same instance
     * unchanged, so anything asking for LiveConfigurationProvider receives the
     * CachedConfigurationProvider object.
     */
    LiveConfigurationProvider getLiveConfigurationProvider(CachedConfigurationProvider cachedConfigurationProvider) {
        return cachedConfigurationProvider;
    }

    /**
     * Builds the configuration REST client from a new Retrofit builder obtained from
     * RestAdapterBuilder, with default logging under the ConfigurationApi logger and the endpoint
     * taken from a string resource.
     */
    ConfigurationApi getConfigurationApi(@ForApplication Context context,
                                         RestAdapterBuilder restAdapterBuilder) {
        RestAdapter.Builder builder = restAdapterBuilder.create();
        // Logging must be set on the builder before build() is called below, since the adapter
        // takes its settings from the builder at that point.
        RestAdapterBuilderExtensions.setDefaultLogging(builder, LoggerFactory.getLogger(ConfigurationApi.class));

        String serviceUrl = context.getResources().getString(R.string.configurationService_baseurl);

        // Each call yields a new RestAdapter and a new ConfigurationApi implementation whose calls
        // go to serviceUrl.
        return builder
                .setEndpoint(serviceUrl)
                .build()
                .create(ConfigurationApi.class);
    }

    /**
     * Passes its three arguments straight to the constructor; because CountryCodeService is an
     * argument, resolving this provider also requires the country-detection chain.
     */
    ServerConfigurationRequestParametersProvider getServerConfigurationRequestParametersProvider(
            @ForApplication Context context, DeviceIdProvider deviceIdProvider, CountryCodeService countryCodeService) {
        return new ServerConfigurationRequestParametersProvider(context, deviceIdProvider, countryCodeService);
    }

    /**
     * Builds the expiration checker from two interval values, both in minutes.
     */
    CachedConfigurationExpiration getConfigurationExpirationChecker(@ForApplication Context context,
                                                                    AppStorage appStorage,
                                                                    ConfigurationSet configurationSet) {

        // Resource value used as the default argument when reading the refresh interval below.
        int defaultValue = context.getResources().getInteger(R.integer.configuration_refresh_interval_minutes_default);
        // This wait time comes only from resources and, unlike the refresh interval, is not read
        // through the configuration set.
        int timeToWaitAfterSendingRequestToServerInMinutes = context.getResources().getInteger(R.integer.time_to_wait_after_requesting_configuration_from_server_in_minutes);

        // The refresh interval is read from the configuration set under key
        // "configuration_refresh_interval_minutes", with the resource value passed as the default.
        return new CachedConfigurationExpiration(appStorage,
                configurationSet.getInt("configuration_refresh_interval_minutes", defaultValue),
                timeToWaitAfterSendingRequestToServerInMinutes);
    }

    /**
     * Builds the country-code REST client the same way as getConfigurationApi, but with its own
     * logger and an endpoint from a separate string resource.
     */
    CountryCodeApi getCountryCodeApi(@ForApplication Context context,
                                     RestAdapterBuilder restAdapterBuilder) {

        Logger logger = LoggerFactory.getLogger(CountryCodeApi.class);

        RestAdapter.Builder builder = restAdapterBuilder.create();
        RestAdapterBuilderExtensions.setDefaultLogging(builder, logger);

        String serviceUrl = context.getResources().getString(R.string.locationservice_baseurl);

        return builder
                .setEndpoint(serviceUrl)
                .build()
                .create(CountryCodeApi.class);
    }

    /**
     * Combines the detector chain with a fallback detector that reads the country from the
     * configuration set, plus storage and a new DefaultAsyncRunner created on every call.
     */
    CountryCodeService provideCountryCodeService(ConfigurationSet configurationSet,
                                                 CountryDetector mainCountryDetector,
                                                 AppStorage appStorage) {
        CountryDetector defaultDetector = new CountryDetectorByDefaultConfiguration(configurationSet);
        return new CountryCodeService(appStorage, mainCountryDetector, defaultDetector, new DefaultAsyncRunner());
    }

    /**
     * Builds three detectors and returns them as one composite, passed in the order SIM, IP,
     * location.
     */
    CountryDetector provideCountryDetector(@ForApplication Context context,
                                           TelephonyManager telephonyManager,
                                           LocationManager locationManager,
                                           DangerousPermissionsStateGetter dangerousPermissionsStateGetter,
                                           Lazy<CountryCodeApi> countryCodeApiLazy) {
        CountryDetector simCountryDetector = new CountryDetectorBySim(telephonyManager);
        // The IP detector receives the Lazy, so the country-code REST client is not built until
        // that detector first calls get() on it.
        CountryDetector ipCountryDetector = new CountryDetectorByIp(countryCodeApiLazy);
        // The Geocoder is created from the application context, and the location detector is the
        // only one of the three that receives the permission-state getter.
        CountryDetector locationCountryDetector = new CountryDetectorByLocation(locationManager,
                new Geocoder(context), dangerousPermissionsStateGetter);

        // Array order is the order the composite receives the detectors; reordering it changes
        // which one the composite sees first.
        CountryDetector countryDetector = new CompositeCountryDetector(new CountryDetector[]{
                simCountryDetector, ipCountryDetector, locationCountryDetector
        });

        return countryDetector;
    }

    /**
     * Wraps the getter in a DefaultConfigurationSet; the expiration checker and CountryCodeService
     * both read values through the set this returns.
     */
    protected ConfigurationSet provideConfigurationSet(ConfigurationGetter gettersConfigurationSet) {
        return new DefaultConfigurationSet(gettersConfigurationSet);
    }
}
