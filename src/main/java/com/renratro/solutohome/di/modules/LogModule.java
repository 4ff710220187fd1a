/*
 * Builds the logging objects from configuration: a remote logging client, an appender that sends
 * events to it, a stack-trace removal setting, an environment context and a PII sanitizer. The
 * generated LogModule_*Factory classes call these methods, and each call creates new objects. The
 * appender takes the client as a Lazy, so the REST adapter in provideLoggingApi is not built until
 * that Lazy's get() is first called. The appender reads log levels from the live "logLevels"
 * configuration stream rather than from a fixed value.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.ConfigurationStream;
import com.renratro.configuration.utils.Transformers;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppenderConfiguration;
import com.renratro.solutohome.audit.loggingApi.LogLevelNormalizer;
import com.renratro.solutohome.audit.loggingApi.LoggingApi;
import com.renratro.solutohome.audit.loggingApi.LoggingApiAppender;
import com.renratro.solutohome.audit.loggingApi.LoggingApiLogLevels;
import com.renratro.solutohome.audit.loggingApi.LoggingEventParser;
import com.renratro.solutohome.audit.loggingApi.PIISanitizer;
import com.renratro.solutohome.audit.stackTraceRemove.StackTraceRemoveDefinition;
import com.renratro.solutohome.exceptions.HomeAppEnvironmentContext;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.MdnPIISanitizer;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.renratro.solutohome.util.DramelinRequestLogger;
import com.renratro.solutohome.util.restAdapterWrappers.ApiClientHeadersRequestInterceptor;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LogModule {
    public LoggingApiAppender provideLoggingApiAppender(final Lazy<LoggingApi> loggingApi, final ConfigurationStream configurationStream, final LoggingEventParser loggingEventParser) {
        // Each value emitted for "logLevels" is passed on as is, and the whole stream, not a
        // single value, goes to LoggingApiLogLevels.
        final Observable<String> logLevels = configurationStream.getString("logLevels").map(new Func1<String, String>() {
            @Override
            public String call(String logLevels) {
                return logLevels;
            }
        });
        // The appender gets Schedulers.io(), RxJava's shared I/O scheduler, and a new
        // LogLevelNormalizer on each call.
        return new LoggingApiAppender(loggingApi, new LoggingApiLogLevels(logLevels, new LogLevelNormalizer()), loggingEventParser, Schedulers.io());
    }

    public CrashlyticsAppenderConfiguration provideStackTraceRemovalConfiguration(final ConfigurationSet configurationSet) {
        return new CrashlyticsAppenderConfiguration() {
            @Override
            public List<StackTraceRemoveDefinition> stackTraceRemoveDefinitions() {
                // The definitions are read on every call, not once when this object is built, so
                // the list reflects the configuration set at the time of the call.
                List<StackTraceRemoveDefinition> stackTraceRemoveDefinitions;
                try {
                    // A missing key yields an empty list through or(), and any exception while
                    // reading or parsing the JSON also yields an empty list, so a bad value falls
                    // back to no removal definitions instead of throwing.
                    stackTraceRemoveDefinitions = configurationSet.get(
                            "crashlytics_stacktraceremovaldefinitions",
                            Transformers.fromJson(new TypeToken<List<StackTraceRemoveDefinition>>() {
                            }))
                            .or(new ArrayList<StackTraceRemoveDefinition>());
                } catch (Exception e) {
                    LoggerFactory.getLogger(LogModule.class).warn("failed de-serializing configuration key 'crashlytics_stackTraceRemovalDefinitions'. There's probably a problem with the key return value");
                    stackTraceRemoveDefinitions = new ArrayList<>();
                }
                return stackTraceRemoveDefinitions;
            }
        };
    }

    LoggingApi provideLoggingApi(ConfigurationSet configurationSet, DramelinErrorHandler errorHandler) {
        Logger logger;
        RestAdapter restAdapter;
        new OkHttpClient.Builder();
        OkHttpClient client = new OkHttpClient.Builder().build();
        logger = LoggerFactory.getLogger(LoggingApi.class);
        // BASIC request logging goes through DramelinRequestLogger to the slf4j logger for
        // LoggingApi. Failed calls are routed to the given error handler.
        restAdapter = new RestAdapter.Builder().setErrorHandler(errorHandler).setLogLevel(RestAdapter.LogLevel.BASIC).setLog(new DramelinRequestLogger(logger)).
            setEndpoint(configurationSet.getString("loggingapibaseurl")).setRequestInterceptor(new ApiClientHeadersRequestInterceptor()).
            setClient(new Ok3Client(client)).build();
        // Retrofit turns the LoggingApi interface into a proxy whose calls go to the
        // "loggingapibaseurl" endpoint, with headers added by ApiClientHeadersRequestInterceptor
        // and requests sent through OkHttp 3 via Ok3Client.
        return restAdapter.create(LoggingApi.class);
    }

    public EnvironmentContext provideEnvironmentContext(@ForApplication Context applicationContext, AppStorage appStorage) {
        return new HomeAppEnvironmentContext(applicationContext, appStorage);
    }

    public PIISanitizer providePIISanitizer(MdnProvider mdnProvider){
        return new MdnPIISanitizer(mdnProvider);
    }
}
