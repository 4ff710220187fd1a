/*
 * Binds the device registration side of the graph. It builds two retrofit clients for the
 * registration API, one anonymous and one carrying authorization, plus an update API and a
 * receiver enabler. It also builds the registrar, identifier, GCM registrar and get-started
 * handler. Both registration clients read the same configured base URL, pin TLS through TrustKit
 * for that URL's host, and share getDeviceRegistrationApi for adapter setup. The registrar takes
 * both clients lazily, while the identifier takes the anonymous one directly. No method carries a
 * scope, so each injection runs its method again.
 */
package com.renratro.solutohome.di.modules;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.Anonymous;
import com.renratro.diframework.Authenticated;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions;
import com.renratro.solutohome.authentication.enums.OAuthTokenZone;
import com.renratro.solutohome.gcm.GcmRegistrar;
import com.renratro.solutohome.getStarted.DeviceGetStartedApi;
import com.renratro.solutohome.getStarted.DeviceGetStartedHandler;
import com.renratro.solutohome.registration.ConnectivityChangeReceiverForRegistrationEnabler;
import com.renratro.solutohome.registration.DeviceIdentifier;
import com.renratro.solutohome.registration.DeviceRegistrar;
import com.renratro.solutohome.registration.DeviceRegistrationApi;
import com.renratro.solutohome.registration.DeviceRegistrationApiModelCreator;
import com.renratro.solutohome.registration.DeviceRegistrationUpdateApi;
import com.renratro.solutohome.registration.GcmTokenProvider;
import com.renratro.solutohome.registration.ReceiverEnabler;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.MyDramelinHostNameSanitizer;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.renratro.solutohome.util.DramelinRequestLogger;
import com.renratro.solutohome.util.restAdapterWrappers.ApiClientHeadersRequestInterceptor;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilderExtensions;
import com.datatheorem.android.trustkit.TrustKit;
import com.jakewharton.retrofit.Ok3Client;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;

@Module
public class DeviceRegistrationModule {
  /**
   * Reads the base URL under the deviceregistrationapi_baseurl key. The host name extracted from
   * it selects TrustKit's socket factory and trust manager, while the full unsanitized value
   * becomes the endpoint. No authorization is added to this client.
   */
  @Provides
  @Anonymous
  DeviceRegistrationApi provideAnonymousDeviceRegistrationApi(ConfigurationSet configuration, DramelinErrorHandler errorHandler, TrustKit trustKitInstance) {
    String nonSanitizedHostName = configuration.getString("deviceregistrationapi_baseurl");
    OkHttpClient okHttpClient = new OkHttpClient.Builder().
            sslSocketFactory(trustKitInstance.getSSLSocketFactory(MyDramelinHostNameSanitizer.getHostName(nonSanitizedHostName)), trustKitInstance.getTrustManager(MyDramelinHostNameSanitizer.getHostName(nonSanitizedHostName))).build();
    return getDeviceRegistrationApi(errorHandler, okHttpClient, nonSanitizedHostName);
  }

  /**
   * Same as the anonymous client, except that addAuthorization decorates the fresh builder for the
   * Red token zone before the TrustKit settings are applied and the client is built.
   */
  @Provides
  @Authenticated
  DeviceRegistrationApi provideAuthenticatedDeviceRegistrationApi(ConfigurationSet configuration, RequestAuthorizationExtensions requestAuthorizationExtensions, DramelinErrorHandler errorHandler, TrustKit trustKitInstance) {
    String nonSanitizedHostName = configuration.getString("deviceregistrationapi_baseurl");
    OkHttpClient okHttpClient = requestAuthorizationExtensions.addAuthorization(new OkHttpClient.Builder(), OAuthTokenZone.Red).
            sslSocketFactory(trustKitInstance.getSSLSocketFactory(MyDramelinHostNameSanitizer.getHostName(nonSanitizedHostName)), trustKitInstance.getTrustManager(MyDramelinHostNameSanitizer.getHostName(nonSanitizedHostName))).build();
    return getDeviceRegistrationApi(errorHandler, okHttpClient, nonSanitizedHostName);
  }

  /**
   * Builds a retrofit RestAdapter around the given OkHttp client and returns its implementation of
   * DeviceRegistrationApi, using apiBaseUrl as the endpoint exactly as passed.
   */
  private DeviceRegistrationApi getDeviceRegistrationApi(DramelinErrorHandler errorHandler, OkHttpClient okHttpClient, String apiBaseUrl) {
    Logger apiEndpointLogger = LoggerFactory.getLogger(DeviceRegistrationApi.class);

    // Logging is BASIC and goes through DramelinRequestLogger to a logger named after the API
    // interface. RestAdapter takes a retrofit Client, so the okhttp3 client is wrapped in
    // Ok3Client.
    RestAdapter restAdapter = new RestAdapter.Builder()
            .setErrorHandler(errorHandler)
            .setLogLevel(RestAdapter.LogLevel.BASIC).setLog(new DramelinRequestLogger(apiEndpointLogger))
            .setEndpoint(apiBaseUrl)
            .setRequestInterceptor(new ApiClientHeadersRequestInterceptor())
            .setClient(new Ok3Client(okHttpClient))
            .build();
    return restAdapter.create(DeviceRegistrationApi.class);
  }

  /**
   * Returns a new ConnectivityChangeReceiverForRegistrationEnabler each time a ReceiverEnabler is
   * requested.
   */
  @Provides
  ReceiverEnabler provideReceiverEnabler() {
    return new ConnectivityChangeReceiverForRegistrationEnabler();
  }

  /**
   * Unlike the registration clients, this API starts from the shared RestAdapterBuilder with its
   * default logging. Its endpoint comes from a string resource rather than the configuration set,
   * so changing deviceregistrationapi_baseurl does not affect it.
   */
  @Provides
  DeviceRegistrationUpdateApi provideDeviceRegistrationUpdateApi(@ForApplication Context context, RestAdapterBuilder restAdapterBuilder) {
    Logger apiEndpointLogger = LoggerFactory.getLogger(DeviceRegistrationUpdateApi.class);
    RestAdapter.Builder builder = restAdapterBuilder.create();
    return RestAdapterBuilderExtensions.setDefaultLogging(builder, apiEndpointLogger)
            .setEndpoint(context.getResources().getString(R.string.deviceRegistrationUpdateListener_baseurl))
            .build().create(DeviceRegistrationUpdateApi.class);
  }

  @Provides
  GcmRegistrar provideGcmRegistrar(AppStorage appStorage, GcmTokenProvider gcmTokenProvider) {
    return new GcmRegistrar(appStorage, gcmTokenProvider);
  }

  /**
   * Both clients arrive as dagger Lazy handles, so neither OkHttp client nor adapter is built
   * until the registrar first calls get on it. Each Lazy then returns that same instance on later
   * calls.
   */
  @Provides
  DeviceRegistrar provideDeviceRegistrar(DeviceRegistrationApiModelCreator deviceRegistrationApiModelCreator,
                                         @Anonymous Lazy<DeviceRegistrationApi> anonymousDeviceRegistrationApi,
                                         @Authenticated Lazy<DeviceRegistrationApi> authenticatedDeviceRegistrationApi,
                                         AppStorage appStorage, ConfigurationSet configurationSet) {
    return new DeviceRegistrar(deviceRegistrationApiModelCreator, anonymousDeviceRegistrationApi, authenticatedDeviceRegistrationApi, appStorage, configurationSet);
  }

  /**
   * Takes the anonymous client directly rather than lazily, so that client is built as soon as the
   * identifier is injected.
   */
  @Provides
  DeviceIdentifier provideDeviceIdentifier(@Anonymous DeviceRegistrationApi deviceRegistrationApi, AppStorage appStorage) {
    return new DeviceIdentifier(deviceRegistrationApi, appStorage);
  }

  /**
   * The get-started handler shares the DeviceRegistrationApiModelCreator type with the registrar
   * but is given neither registration client.
   */
  @Provides
  DeviceGetStartedHandler provideDeviceGetStartedHandler(AppStorage appStorage, DeviceGetStartedApi deviceGetStartedApi,
                                                         DeviceRegistrationApiModelCreator deviceRegistrationApiModelCreator) {
    return new DeviceGetStartedHandler(appStorage, deviceGetStartedApi, deviceRegistrationApiModelCreator);
  }
}
