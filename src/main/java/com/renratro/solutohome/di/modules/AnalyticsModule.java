/*
 * Supplies the analytics pipeline. The public dispatcher is a DefaultAnalyticsDispatcher built up
 * with a set of context filters, each pairing a name with a value computed in getValue (device id,
 * times, carrier, OS, model, app version, locale and more). The writer is chosen by the
 * PersistAnalytics setting, and the listener API is a Retrofit client pointed at a configured base
 * URL. The methods are plain providers that the *_Factory classes call with arguments resolved
 * from their providers. Many filters are wrapped in BaseAnalyticsFilterCacheDecorator, while Time,
 * LocalTime, Timeline_Enabled, DeviceOsType, Source and Interface are not.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.analytics.AnalyticsWriter;
import com.renratro.analytics.DefaultAnalyticsDispatcher;
import com.renratro.analytics.filters.BaseAnalyticsFilterCacheDecorator;
import com.renratro.analytics.filters.ExtraDataFilter;
import com.renratro.analytics.filters.IdentityProviderFilter;
import com.renratro.analytics.filters.MetaDataFilter;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.LocaleSupportProxy;
import com.renratro.solutohome.R;
import com.renratro.solutohome.analytics.AnalyticEventsCache;
import com.renratro.solutohome.analytics.AnalyticEventsDictionaryCache;
import com.renratro.solutohome.analytics.AnalyticsListenerApi;
import com.renratro.solutohome.analytics.AnalyticsListenerApiWriter;
import com.renratro.solutohome.analytics.AnalyticsProxy;
import com.renratro.solutohome.analytics.JobAnalyticsWriter;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telephony.SimInfoProvider;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilderExtensions;
import com.renratro.telemetrycollection.collectors.locale.LocaleInfoProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;

public class AnalyticsModule {

    /**
     * Pattern shared by both time filters: day first, then month, four-digit year, a 24-hour clock
     * and milliseconds. Only Time sets UTC; LocalTime uses the device's default zone, so the two
     * strings differ by the zone offset.
     */
    private final String SERVER_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss.SSS";

    /**
     * Wraps the given dispatcher in an AnalyticsProxy and adds no filters or state here.
     */
    AnalyticsProxy provideBridgeAnalytics(AnalyticsDispatcher analytics) {
        return new AnalyticsProxy(analytics);
    }

    /**
     * Takes a fresh Retrofit builder from RestAdapterBuilder and applies the shared logging setup
     * with a logger named for AnalyticsListenerApi. It then sets the endpoint from
     * analyticslistener_baseurl. The setting is read only when this provider runs, and a missing
     * key gives an empty endpoint string.
     */
    AnalyticsListenerApi provideAnalyticsListenerApi(ConfigurationSet configurationSet, RestAdapterBuilder restAdapterBuilder) {
        Logger logger = LoggerFactory.getLogger(AnalyticsListenerApi.class);
        RestAdapter.Builder adapter = restAdapterBuilder.create();
        return RestAdapterBuilderExtensions.setDefaultLogging(adapter, logger)
                .setEndpoint(configurationSet.getString("analyticslistener_baseurl", ""))
                .build()
                .create(AnalyticsListenerApi.class);
    }

    /**
     * PersistAnalytics defaults to true, so unless configuration sets it to false, events go to
     * JobAnalyticsWriter. With false, they go to AnalyticsListenerApiWriter. Both writers are
     * already in hand when this runs, since they arrive as arguments.
     */
    AnalyticsWriter provideAnalyticsWriter(ConfigurationSet configurationSet, AnalyticsListenerApiWriter analyticsListenerApiWriter, JobAnalyticsWriter jobAnalyticsWriter){
        if(!configurationSet.getBoolean("PersistAnalytics",true)) {
            return analyticsListenerApiWriter;
        }
        return jobAnalyticsWriter;
    }

    AnalyticEventsCache provideAnalyticsEventCache() {
        return new AnalyticEventsDictionaryCache();
    }

    /**
     * Builds the public dispatcher by passing every filter in the injected set to AnalyticsBuilder
     * over the internal DefaultAnalyticsDispatcher.
     */
    AnalyticsDispatcher provideAnalyticsDispatcher(DefaultAnalyticsDispatcher internalDispatcher, Set<AnalyticsContextFilter> filters) {
        return AnalyticsBuilder.from(internalDispatcher)
                .withFilters(filters)
                .build();
    }

    /* Filters */

    AnalyticsContextFilter provideDeviceIDFilter(final AppStorage appStorage) {
        // Reads deviceId from AppStorage each time the filter asks, with null as the fallback when
        // nothing is stored under that key.
        return new IdentityProviderFilter("DeviceId") {
            @Override
            protected String getValue() throws Throwable {
                return appStorage.get("deviceId", null);
            }
        };
    }

    /**
     * A new SimpleDateFormat is made per call because that class isn't thread-safe. Since this
     * filter isn't wrapped in the cache decorator, the value is computed at the moment getValue is
     * called.
     */
    AnalyticsContextFilter provideTimeFilter() {
        return new ExtraDataFilter("Time") {
            @Override
            protected Object getValue() throws Throwable {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SERVER_TIME_FORMAT);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return simpleDateFormat.format(new Date());
            }
        };
    }

    /**
     * Reads timeline_enabled on every call, defaulting to false, with no decorator around it.
     */
    AnalyticsContextFilter provideTimelineEnabled(final ConfigurationSet configurationSet) {
        return new ExtraDataFilter("Timeline_Enabled") {
            @Override
            protected Object getValue() throws Throwable {
                return configurationSet.getBoolean("timeline_enabled", false);
            }
        };
    }

    /**
     * Same pattern as Time but without setTimeZone, so the string is in the device's default time
     * zone.
     */
    AnalyticsContextFilter provideLocalTimeFilter() {
        return new ExtraDataFilter("LocalTime") {
            @Override
            protected Object getValue() throws Throwable {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SERVER_TIME_FORMAT);
                return simpleDateFormat.format(new Date());
            }
        };
    }

    /**
     * Reads carrier_name from configuration, or an empty string when the key is absent, behind the
     * cache decorator.
     */
    AnalyticsContextFilter provideCarrierNameFilter(final ConfigurationSet configurationSet) {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("CarrierName") {
            @Override
            protected Object getValue() throws Throwable {
                return configurationSet.getString("carrier_name", "");
            }
        });
    }

    AnalyticsContextFilter provideDeviceOSVersionFilter() {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("DeviceOsVersion") {
            @Override
            protected Object getValue() throws Throwable {
                return Build.VERSION.RELEASE;
            }
        });
    }

    /**
     * Fixed string, the same for every call.
     */
    AnalyticsContextFilter provideDeviceOSTypeFilter() {
        return new ExtraDataFilter("DeviceOsType") {
            @Override
            protected Object getValue() throws Throwable {
                return "Android";
            }
        };
    }

    AnalyticsContextFilter provideDeviceVendorFilter() {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("DeviceVendor") {
            @Override
            protected Object getValue() throws Throwable {
                return Build.MANUFACTURER;
            }
        });
    }

    AnalyticsContextFilter provideDeviceModelFilter() {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("DeviceModel") {
            @Override
            protected Object getValue() throws Throwable {
                return Build.MODEL;
            }
        });
    }

    /**
     * A fixed literal rather than a value read from package info, so it changes only when this
     * line is edited.
     */
    AnalyticsContextFilter provideAppVersionFilter() {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("AppVersion") {
            @Override
            protected Object getValue() throws Throwable {
                return "4.41.0";
            }
        });
    }

    /**
     * R.bool.isTablet is a resource, so the resource qualifiers in effect for the given context
     * choose Tablet or Mobile.
     */
    AnalyticsContextFilter provideFormFactorFilter(final @ForApplication Context context) {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("FormFactor") {
            @Override
            protected Object getValue() throws Throwable {
                return context.getResources().getBoolean(R.bool.isTablet)?"Tablet":"Mobile";
            }
        });
    }

    /**
     * Asks TelephonyManager for the network operator name. If the system service is unavailable or
     * the name is null, the filter yields null.
     */
    AnalyticsContextFilter provideSimCarrierFilter(final @ForApplication Context context) {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("SimCarrier") {
            @Override
            protected Object getValue() throws Throwable {
                TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tel != null) {
                    String name = tel.getNetworkOperatorName();
                    if (name != null) {
                        return name;
                    }
                }
                return null;
            }
        });
    }

    /**
     * Maps SimInfoProvider's hardware check to the strings Yes or No.
     */
    AnalyticsContextFilter provideSIMFilter(final SimInfoProvider simInfoProvider) {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("SimCompatible") {
            @Override
            protected Object getValue() throws Throwable {
                return simInfoProvider.hasSimHardwareSupport()?"Yes":"No";
            }
        });
    }

    /**
     * Masks the application flags with FLAG_DEBUGGABLE. If that bit is set, the result is nonzero
     * and the value is true; on a build without the debuggable flag, the mask is 0 and the value
     * is false.
     */
    AnalyticsContextFilter provideIsAutomaticTestsFilter(final @ForApplication Context context) {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("IsAutomaticTests") {
            @Override
            protected Object getValue() throws Throwable {
                return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)?Boolean.valueOf(true):Boolean.valueOf(false);
            }
        });
    }

    AnalyticsContextFilter provideAgentLocaleFilter(final LocaleSupportProxy supportProxy) {
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("AgentLocale") {
            @Override
            protected Object getValue() throws Throwable {
                return supportProxy.getAgentLocale();
            }
        });
    }

    AnalyticsContextFilter provideDeviceLocaleFilter(final LocaleInfoProvider localeInfoProvider){
        return new BaseAnalyticsFilterCacheDecorator<>(new ExtraDataFilter("DeviceLocale") {
            @Override
            protected Object getValue() throws Throwable {
                return localeInfoProvider.getLocale();
            }
        });
    }

    /**
     * Unlike its neighbours, this is a MetaDataFilter rather than an ExtraDataFilter, with the
     * fixed value Android.
     */
    AnalyticsContextFilter provideSourceFilter() {
        return new MetaDataFilter("Source") {
            @Override
            protected Object getValue() throws Throwable {
                return "Android";
            }
        };
    }

    /**
     * Fixed value App on every call, with no decorator.
     */
    AnalyticsContextFilter provideInterfaceFilter() {
        return new ExtraDataFilter("Interface") {
            @Override
            protected Object getValue() throws Throwable {
                return "App";
            }
        };
    }

}
