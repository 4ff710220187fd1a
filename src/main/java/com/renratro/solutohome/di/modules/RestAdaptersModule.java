/*
 * Provides the app's Retrofit 1 REST interfaces to Dagger, each as a singleton proxy that
 * `RestAdapter.create` builds. Some providers build their own OkHttp 3 client and a fresh
 * `RestAdapter.Builder`. That client's TLS socket factory and trust manager come from TrustKit for
 * the base URL's host, optionally with Red-zone OAuth authorization added. It is wrapped in
 * `Ok3Client` with the shared error handler, BASIC logging and the client-headers interceptor. The
 * other providers start from `RestAdapterBuilder.create()` and only set logging, endpoint and
 * sometimes a converter. Base URLs come either from `ConfigurationSet` keys or from string
 * resources.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.Anonymous;
import com.renratro.diframework.Authenticated;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.account.AccountDetailsApi;
import com.renratro.solutohome.account.AccountPiiApi;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions;
import com.renratro.solutohome.authentication.enums.OAuthTokenZone;
import com.renratro.solutohome.car.CarDeviceApi;
import com.renratro.solutohome.car.CarTelemetryListenerApi;
import com.renratro.solutohome.conversation.ConversationHistoryApi;
import com.renratro.solutohome.deviceGroup.DeviceGroupApi;
import com.renratro.solutohome.friendlyName.FriendlyNameApi;
import com.renratro.solutohome.getStarted.DeviceGetStartedApi;
import com.renratro.solutohome.retail.BitmapConverter;
import com.renratro.solutohome.retail.apis.RetailDeviceApi;
import com.renratro.solutohome.retail.apis.RetailDeviceRegistrationApi;
import com.renratro.solutohome.retail.apis.RetailImageApi;
import com.renratro.solutohome.retail.apis.RetailTokenGenerationApi;
import com.renratro.solutohome.retail.apis.SolutionHubUrlRetriever;
import com.renratro.solutohome.telemetry.TelemetryListenerApi;
import com.renratro.solutohome.util.MyDramelinHostNameSanitizer;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.renratro.solutohome.util.DramelinRequestLogger;
import com.renratro.solutohome.util.dateSerialization.DateTypeAdapter;
import com.renratro.solutohome.util.restAdapterWrappers.ApiClientHeadersRequestInterceptor;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilderExtensions;
import com.datatheorem.android.trustkit.TrustKit;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit.Ok3Client;

import java.util.Date;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

@Module
public class RestAdaptersModule {

    /**
     * Monitoring calls go out without OAuth authorization, and the endpoint comes from the
     * `monitorapi_baseurl` configuration key.
     */
    @Provides
    @Singleton
    MonitoringApi provideMonitoringApi(ConfigurationSet configuration, DramelinErrorHandler errorHandler, TrustKit trustKit) {
        // The same string serves both as the Retrofit endpoint and as the source of the host name
        // that TrustKit is queried with, so the two always agree.
        String baseUrl = configuration.getString("monitorapi_baseurl");
       // The socket factory and trust manager are both requested for the same host name; OkHttp's
       // two-argument `sslSocketFactory` expects the trust manager to be the one backing that
       // factory.
       OkHttpClient ok = new OkHttpClient.Builder().
                sslSocketFactory(
                        trustKit.getSSLSocketFactory(MyDramelinHostNameSanitizer.getHostName(baseUrl)),
                        trustKit.getTrustManager(MyDramelinHostNameSanitizer.getHostName(baseUrl))).
                build();
        // The logger is named after the API interface, so `DramelinRequestLogger` output for this
        // adapter is filed under `MonitoringApi`.
        Logger logger = LoggerFactory.getLogger(MonitoringApi.class);

        // Retrofit 1 talks to the network only through its own `Client` interface, which is why
        // the OkHttp 3 client is wrapped in `Ok3Client` rather than passed directly.
        RestAdapter adapter = new RestAdapter.Builder().
                setErrorHandler(errorHandler).
                setLogLevel(RestAdapter.LogLevel.BASIC).
                setLog(new DramelinRequestLogger(logger)).
                setEndpoint(baseUrl).
                setRequestInterceptor(new ApiClientHeadersRequestInterceptor()).
                setClient(new Ok3Client(ok)).
                build();
        // Returns a proxy whose interface methods turn into HTTP calls against `baseUrl`, routed
        // through the client and interceptor configured above.
        return adapter.create(MonitoringApi.class);
    }

    @Provides
    @Authenticated
    @Singleton
    AccountDetailsApi provideAuthenticatedAccountDetailsApi(@ForApplication Context ctx,
                                                            RestAdapterBuilder restAdapterBuilder,
                                                            ConfigurationSet configuration,
                                                            RequestAuthorizationExtensions requestAuthorizationExtensions,
                                                            DramelinErrorHandler errorHandler, TrustKit trustKit) {
        // Unlike the monitoring and PII providers, this URL comes from a string resource, so it
        // cannot change through configuration at runtime.
        String baseUrl = ctx.getResources().getString(R.string.accountProxyApi_baseurl);
        // `addAuthorization` receives the bare builder for the Red token zone and must hand back a
        // builder, because the TLS settings are chained onto whatever it returns.
        OkHttpClient ok = requestAuthorizationExtensions.addAuthorization(new OkHttpClient.Builder(), OAuthTokenZone.Red).
                sslSocketFactory(
                        trustKit.getSSLSocketFactory(MyDramelinHostNameSanitizer.getHostName(baseUrl)),
                        trustKit.getTrustManager(MyDramelinHostNameSanitizer.getHostName(baseUrl))).
                build();

        // Shares adapter construction with the anonymous variant, so the only difference between
        // the two bindings is whether `ok` carries authorization.
        return getAccountDetailsApi(ctx, configuration, errorHandler, ok, baseUrl);
    }

    /**
     * Same endpoint and TLS setup as the authenticated variant, but the OkHttp client is built
     * without `addAuthorization`, so requests carry no OAuth token.
     */
    @Anonymous
    @Provides
    @Singleton
    AccountDetailsApi provideAnonymousAccountDetailsApi(@ForApplication Context ctx,
                                                        RestAdapterBuilder restAdapterBuilder,
                                                        ConfigurationSet configuration,
                                                        RequestAuthorizationExtensions requestAuthorizationExtensions,
                                                        DramelinErrorHandler errorHandler, TrustKit trustKit) {
        String baseUrl = ctx.getResources().getString(R.string.accountProxyApi_baseurl);
        OkHttpClient ok = new OkHttpClient.Builder().
                sslSocketFactory(
                        trustKit.getSSLSocketFactory(MyDramelinHostNameSanitizer.getHostName(baseUrl)),
                        trustKit.getTrustManager(MyDramelinHostNameSanitizer.getHostName(baseUrl))).
                build();

        return getAccountDetailsApi(ctx, configuration, errorHandler, ok, baseUrl);
    }

    /**
     * Builds the BASIC-logged adapter around the supplied client and endpoint; the only inputs
     * that shape the result are `errorHandler`, `ok` and `baseUrl`.
     */
    private AccountDetailsApi getAccountDetailsApi(Context ctx, ConfigurationSet configuration, DramelinErrorHandler errorHandler, OkHttpClient ok, String baseUrl) {
        Logger logger = LoggerFactory.getLogger(AccountDetailsApi.class);

        RestAdapter adapter = new RestAdapter.Builder().
                setErrorHandler(errorHandler).
                setLogLevel(RestAdapter.LogLevel.BASIC).
                setLog(new DramelinRequestLogger(logger)).
                setEndpoint(baseUrl).
                setRequestInterceptor(new ApiClientHeadersRequestInterceptor()).
                setClient(new Ok3Client(ok)).
                build();
        return adapter.create(AccountDetailsApi.class);
    }

    /**
     * Account PII calls use the `accountpii_baseurl` configuration key and a Red-zone authorized
     * client pinned through TrustKit for that host.
     */
    @Provides
    @Singleton
    public AccountPiiApi provideAccountPiiApi(ConfigurationSet configuration,
                                              RequestAuthorizationExtensions requestAuthorizationExtensions,
                                              DramelinErrorHandler errorHandler, TrustKit trustKit) {
        String baseUrl = configuration.getString("accountpii_baseurl");
        OkHttpClient ok = requestAuthorizationExtensions.addAuthorization(new OkHttpClient.Builder(), OAuthTokenZone.Red).
                sslSocketFactory(
                        trustKit.getSSLSocketFactory(MyDramelinHostNameSanitizer.getHostName(baseUrl)),
                        trustKit.getTrustManager(MyDramelinHostNameSanitizer.getHostName(baseUrl))).
                build();
        Logger logger = LoggerFactory.getLogger(AccountPiiApi.class);

        RestAdapter adapter = new RestAdapter.Builder().
                setErrorHandler(errorHandler).
                setLogLevel(RestAdapter.LogLevel.BASIC).
                setLog(new DramelinRequestLogger(logger)).
                setEndpoint(baseUrl).
                setRequestInterceptor(new ApiClientHeadersRequestInterceptor()).
                setClient(new Ok3Client(ok)).
                build();
        return adapter.create(AccountPiiApi.class);
    }


    /**
     * From here on, providers rely on `RestAdapterBuilder.create()` for the client, headers and
     * error handling, so those settings live there rather than in this module.
     */
    @Provides
    @Singleton
    public CarDeviceApi provideCarApi(@ForApplication final Context ctx, RestAdapterBuilder restAdapterBuilder) {

        Logger logger = LoggerFactory.getLogger(CarDeviceApi.class);
        // Each call to `create()` yields the builder that this provider alone configures, with
        // endpoint and logging set on top.
        RestAdapter.Builder builder = restAdapterBuilder.create();

        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger).
                setEndpoint(ctx.getResources().getString(R.string.deviceapi_baseurl)).
                setConverter(new GsonConverter(new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).create())).
                build().create(CarDeviceApi.class);
    }

    /**
     * Logs at FULL level, which in Retrofit 1 includes headers and bodies, and skips
     * `setDefaultLogging` in favor of its own log sink.
     */
    @Provides
    @Singleton
    CarTelemetryListenerApi provideCarTelemetryListenerApi(@ForApplication final Context ctx, RestAdapterBuilder restAdapterBuilder) {
        // Declared final because the anonymous `RestAdapter.Log` below captures it; messages go to
        // the `TelemetryListenerApi` logger.
        final Logger logger = LoggerFactory.getLogger(TelemetryListenerApi.class);

        RestAdapter.Builder builder = restAdapterBuilder.create();
        return builder.
                setEndpoint(ctx.getResources().getString(R.string.telemetryListener_baseurl)).
                setLogLevel(RestAdapter.LogLevel.FULL).
                setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        // Every adapter log line is emitted at info level, whatever Retrofit's own
                        // level for it.
                        logger.info(message);
                    }
                }).
                setConverter(new GsonConverter(new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).create())).
                build().
                create(CarTelemetryListenerApi.class);
    }

    /**
     * Default logging plus the `devicegroupservice_baseurl` resource; the builder's default
     * converter is kept.
     */
    @Provides
    @Singleton
    public DeviceGroupApi provideDeviceGroupingApi(@ForApplication final Context ctx, RestAdapterBuilder restAdapterBuilder) {

        Logger logger = LoggerFactory.getLogger(DeviceGroupApi.class);
        RestAdapter.Builder builder = restAdapterBuilder.create();

        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger).
                setEndpoint(ctx.getResources().getString(R.string.devicegroupservice_baseurl)).
                build().create(DeviceGroupApi.class);
    }

    /**
     * Device get-started calls target the `deviceregistrationapi_baseurl` resource with default
     * logging.
     */
    @Provides
    @Singleton
    DeviceGetStartedApi provideDeviceGetStartedApi(@ForApplication final Context ctx, RestAdapterBuilder restAdapterBuilder) {
        Logger logger = LoggerFactory.getLogger(DeviceGetStartedApi.class);
        RestAdapter.Builder builder = restAdapterBuilder.create();

        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger).
                setEndpoint(ctx.getResources().getString(R.string.deviceregistrationapi_baseurl)).
                build().create(DeviceGetStartedApi.class);
    }

    /**
     * Conversation history uses the `conversation_api_baseurl` resource and the builder's default
     * converter.
     */
    @Provides
    @Singleton
    ConversationHistoryApi provideConversationHistoryApi(@ForApplication final Context ctx, RestAdapterBuilder restAdapterBuilder) {
        Logger logger = LoggerFactory.getLogger(ConversationHistoryApi.class);
        RestAdapter.Builder builder = restAdapterBuilder.create();

        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger).
                setEndpoint(ctx.getResources().getString(R.string.conversation_api_baseurl)).
                build().create(ConversationHistoryApi.class);
    }

    /**
     * Shares the `deviceapi_baseurl` endpoint with the car and retail device APIs, but without the
     * Date-aware Gson converter used for `CarDeviceApi`.
     */
    @Provides
    @Singleton
    FriendlyNameApi provideFriendlyNameApi(@ForApplication final Context context, RestAdapterBuilder restAdapterBuilder) {
        Logger logger = LoggerFactory.getLogger(FriendlyNameApi.class);
        RestAdapter.Builder builder = restAdapterBuilder.create();

        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger).
                setEndpoint(context.getResources().getString(R.string.deviceapi_baseurl)).
                build().create(FriendlyNameApi.class);
    }
    //region all the methods needed by retail

    @Provides
    @Singleton
    public RetailDeviceApi provideRetailDeviceApi(@ForApplication final Context ctx, RestAdapterBuilder restAdapterBuilder) {

        // Uses the `deviceapi_baseurl` endpoint with default logging and the builder's default
        // converter.
        Logger logger = LoggerFactory.getLogger(RetailDeviceApi.class);
        RestAdapter.Builder builder = restAdapterBuilder.create();

        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger).
                setEndpoint(ctx.getResources().getString(R.string.deviceapi_baseurl)).
                build().create(RetailDeviceApi.class);
    }

    @Provides
    @Singleton
    public RetailDeviceRegistrationApi provideRetailDeviceRegistrationApi(@ForApplication final Context ctx, RestAdapterBuilder restAdapterBuilder) {

        // Shares `accountProxyApi_baseurl` with `AccountDetailsApi`, but through the shared
        // builder rather than a TrustKit-pinned, explicitly authorized client.
        Logger logger = LoggerFactory.getLogger(RetailDeviceRegistrationApi.class);
        RestAdapter.Builder builder = restAdapterBuilder.create();

        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger).
                setEndpoint(ctx.getResources().getString(R.string.accountProxyApi_baseurl)).
                build().
                create(RetailDeviceRegistrationApi.class);
    }

    @Provides
    @Singleton
    public RetailTokenGenerationApi provideRetailTokenGenerationApi(@ForApplication final Context ctx, RestAdapterBuilder restAdapterBuilder) {

        // Same endpoint and builder path as the registration API above.
        Logger logger = LoggerFactory.getLogger(RetailTokenGenerationApi.class);
        RestAdapter.Builder builder = restAdapterBuilder.create();

        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger).
                setEndpoint(ctx.getResources().getString(R.string.accountProxyApi_baseurl)).
                build().
                create(RetailTokenGenerationApi.class);
    }

    @Provides
    @Singleton
    public RetailImageApi provideRetailImageApi(ConfigurationSet configurationSet, RestAdapterBuilder restAdapterBuilder) {

        // `BitmapConverter` replaces the default converter, so response bodies for this interface
        // are decoded by it rather than by Gson.
        Logger logger = LoggerFactory.getLogger(RetailImageApi.class);
        RestAdapter.Builder builder = restAdapterBuilder.create();

        return RestAdapterBuilderExtensions.setDefaultLogging(builder, logger).
                setEndpoint(configurationSet.getString("solutionhub_baseurl")).
                setConverter(new BitmapConverter()).
                build().create(RetailImageApi.class);
    }

    /**
     * Built like the PII provider: `solutionhubservice_baseurl` from configuration, a Red-zone
     * authorized client, TrustKit TLS for that host and the BASIC-logged adapter.
     */
    @Provides
    @Singleton
    public SolutionHubUrlRetriever provideSolutionHubUrlRetriever(ConfigurationSet configuration,
                                                                  RequestAuthorizationExtensions requestAuthorizationExtensions,
                                                                  DramelinErrorHandler errorHandler, TrustKit trustKit) {

        String baseUrl = configuration.getString("solutionhubservice_baseurl");
        OkHttpClient ok = requestAuthorizationExtensions.addAuthorization(new OkHttpClient.Builder(), OAuthTokenZone.Red).
                sslSocketFactory(
                        trustKit.getSSLSocketFactory(MyDramelinHostNameSanitizer.getHostName(baseUrl)),
                        trustKit.getTrustManager(MyDramelinHostNameSanitizer.getHostName(baseUrl))).
                build();
        Logger logger = LoggerFactory.getLogger(SolutionHubUrlRetriever.class);

        RestAdapter adapter = new RestAdapter.Builder().
                setErrorHandler(errorHandler).
                setLogLevel(RestAdapter.LogLevel.BASIC).
                setLog(new DramelinRequestLogger(logger)).
                setEndpoint(baseUrl).
                setRequestInterceptor(new ApiClientHeadersRequestInterceptor()).
                setClient(new Ok3Client(ok)).
                build();
        return adapter.create(SolutionHubUrlRetriever.class);
    }

    //endregion
}
