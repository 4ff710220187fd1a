package com.renratro.solutohome.di.component;
import android.content.Context;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.authentication.AuthenticationPayload;
import com.renratro.authentication.AuthenticationRegistrar;
import com.renratro.authentication.AuthenticationRegistrar_Factory;
import com.renratro.authentication.interfaces.AuthenticationApi;
import com.renratro.authentication.interfaces.RegistrationStore;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.ConfigurationStream;
import com.renratro.solutohome.HomeWidgetProvider;
import com.renratro.solutohome.HomeWidgetProvider_MembersInjector;
import com.renratro.solutohome.HomeWidgetService;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.DramelinHomeApp_MembersInjector;
import com.renratro.solutohome.WidgetActivity;
import com.renratro.solutohome.account.AccountDetailsService;
import com.renratro.solutohome.account.AccountPiiApi;
import com.renratro.solutohome.analytics.AnalyticEventsCache;
import com.renratro.solutohome.analytics.AnalyticsListenerApiWriter;
import com.renratro.solutohome.analytics.WriteAnalyticsJob;
import com.renratro.solutohome.analytics.WriteAnalyticsJob_MembersInjector;
import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppender;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppenderConfiguration;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppender_Factory;
import com.renratro.solutohome.audit.loggingApi.LoggingApi;
import com.renratro.solutohome.audit.loggingApi.LoggingApiAppender;
import com.renratro.solutohome.audit.loggingApi.LoggingEventParser;
import com.renratro.solutohome.audit.loggingApi.LoggingEventParser_Factory;
import com.renratro.solutohome.audit.loggingApi.PIISanitizer;
import com.renratro.solutohome.authentication.AuthenticationEventsBusListener;
import com.renratro.solutohome.authentication.AuthenticationEventsBusListener_Factory;
import com.renratro.solutohome.authentication.AuthenticationModule_ProvideAuthenticationApiFactory;
import com.renratro.solutohome.authentication.AuthenticationStatus;
import com.renratro.solutohome.authentication.KeyStoreWrapper;
import com.renratro.solutohome.authentication.RegisterDeviceAuthentication;
import com.renratro.solutohome.authentication.RegisterDeviceAuthentication_MembersInjector;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions;
import com.renratro.solutohome.bootstrap.EventBusListenersInitializer;
import com.renratro.solutohome.bootstrap.FeatureLifecycleTriggersInitializer;
import com.renratro.solutohome.bootstrap.LogInitializer;
import com.renratro.solutohome.car.CarService;
import com.renratro.solutohome.configuration.refresh.AgentConfigurationChangeListener;
import com.renratro.solutohome.configuration.refresh.AgentConfigurationChangeListener_Factory;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.content.ContentWebViewPackage;
import com.renratro.solutohome.deviceGroup.DeviceGroupApi;
import com.renratro.solutohome.deviceGroup.jobs.PairDevicesJob;
import com.renratro.solutohome.deviceGroup.jobs.PairDevicesJob_MembersInjector;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideAnalyticsEventCacheFactory;
import com.renratro.solutohome.di.modules.AppModule_ProvideBootstrappersFactory;
import com.renratro.solutohome.di.modules.AppModule_ProvideLogInitializerFactory;
import com.renratro.solutohome.di.modules.LogModule_ProvideEnvironmentContextFactory;
import com.renratro.solutohome.di.modules.LogModule_ProvideLoggingApiAppenderFactory;
import com.renratro.solutohome.di.modules.LogModule_ProvideLoggingApiFactory;
import com.renratro.solutohome.di.modules.LogModule_ProvidePIISanitizerFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideAccountPiiApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideDeviceGroupingApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideFriendlyNameApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideRetailDeviceRegistrationApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideRetailTokenGenerationApiFactory;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.friendlyName.FriendlyNameApi;
import com.renratro.solutohome.friendlyName.FriendlyNameGetter;
import com.renratro.solutohome.friendlyName.FriendlyNameGetter_Factory;
import com.renratro.solutohome.friendlyName.FriendlyNameListener;
import com.renratro.solutohome.friendlyName.FriendlyNameListener_Factory;
import com.renratro.solutohome.gcm.NotificationRemover;
import com.renratro.solutohome.getStarted.DeviceGetStartedService;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.nativeModules.NativeModulesPackage;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.registration.DeviceIdentificationService;
import com.renratro.solutohome.registration.DeviceRegistrationService;
import com.renratro.solutohome.retail.EmailPersistenceEventsBusListener;
import com.renratro.solutohome.retail.EmailPersistenceEventsBusListener_Factory;
import com.renratro.solutohome.retail.EmailPersistor;
import com.renratro.solutohome.retail.EmailPersistor_Factory;
import com.renratro.solutohome.retail.apis.RetailDeviceRegistrationApi;
import com.renratro.solutohome.retail.apis.RetailTokenGenerationApi;
import com.renratro.solutohome.retail.jobs.BeginRetailTokenGenerationJob;
import com.renratro.solutohome.retail.jobs.BeginRetailTokenGenerationJob_MembersInjector;
import com.renratro.solutohome.retail.jobs.OnlinePurchaseRegistrationJob;
import com.renratro.solutohome.retail.jobs.OnlinePurchaseRegistrationJob_MembersInjector;
import com.renratro.solutohome.retail.jobs.StoreReceiptRegistrationJob;
import com.renratro.solutohome.retail.jobs.StoreReceiptRegistrationJob_MembersInjector;
import com.renratro.solutohome.screenshare.RNScreenShare.ScreenSharePackage;
import com.renratro.solutohome.screenshare.ScreenShareActivity;
import com.renratro.solutohome.screenshare.notification.ScreenShareNotificationHandler;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.timeline.MainActivity;
import com.renratro.solutohome.util.BridgeServicesInitializer;
import com.renratro.solutohome.util.NotificationActivity;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.renratro.solutohome.util.location.CountryCodeService;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;
import com.datatheorem.android.trustkit.TrustKit;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Generated component that wires the provider and members-injector fields and forwards the
 * inject(...) overloads to the injectors held for each target type.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are non-final and stay null until the initialize steps assign them. A factory
   * built from a field that is still null keeps that null.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ConfigurationSet> provideConfigurationSetProvider;

  private Provider<AuthenticationStatus> authenticationStatusProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<PublishSubjectAppEventBus> provideAppEventBusProvider;

  private Provider<FeatureLifecycleTriggersInitializer>
      provideFeatureLifecycleTriggersInitializerProvider;

  private Provider<ConfigurationStream> configurationStreamProvider;

  private Provider<LoggingApiAppender> provideLoggingApiAppenderProvider;

  private Provider<LogInitializer> provideLogInitializerProvider;

  private Provider<CountryCodeService> provideCountryCodeServiceProvider;

  private Provider<ConfigurationRefresher> configurationRefresherProvider;

  private Provider<EventBusListenersInitializer> provideBootstrappersProvider;

  private Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider;

  private Provider<DramelinErrorHandler> dramelinErrorHandlerProvider;

  private Provider<TrustKit> provideTrustKitProvider;

  private Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider;

  private Provider<JobExecutor> provideJobExecutorProvider;

  private Provider<AuthenticationEventsBusListener> authenticationEventsBusListenerProvider;

  private Provider<AccountPiiApi> provideAccountPiiApiProvider;

  private Provider<EmailPersistor> emailPersistorProvider;

  private Provider<EmailPersistenceEventsBusListener> emailPersistenceEventsBusListenerProvider;

  private Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  private Provider<FriendlyNameApi> provideFriendlyNameApiProvider;

  private Provider<FriendlyNameGetter> friendlyNameGetterProvider;

  private Provider<FriendlyNameListener> friendlyNameListenerProvider;

  private Provider<AgentConfigurationChangeListener> agentConfigurationChangeListenerProvider;

  private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;

  private Provider<BridgeServicesInitializer> bridgeServicesInitializerProvider;

  private Provider<ContentWebViewPackage> contentWebViewPackageProvider;

  private Provider<NativeModulesPackage> nativeModulesPackageProvider;

  private Provider<ScreenSharePackage> screenSharePackageProvider;

  private MembersInjector<DramelinHomeApp> dramelinHomeAppMembersInjector;

  private MembersInjector<HomeWidgetProvider> homeWidgetProviderMembersInjector;

  private Provider<AuthenticationApi> provideAuthenticationApiProvider;

  private Provider<AuthenticationPayload> authenticationPayloadProvider;

  private Provider<RegistrationStore> provideRegistrationStoreProvider;

  private Provider<AuthenticationRegistrar> authenticationRegistrarProvider;

  private Provider<DeviceIdProvider> provideDeviceIdProvider;

  private Provider<KeyStoreWrapper> provideKeyStoreWrapperProvider;

  private MembersInjector<RegisterDeviceAuthentication> registerDeviceAuthenticationMembersInjector;

  private Provider<RetailTokenGenerationApi> provideRetailTokenGenerationApiProvider;

  private MembersInjector<BeginRetailTokenGenerationJob> beginRetailTokenGenerationJobMembersInjector;

  private Provider<PIISanitizer> providePIISanitizerProvider;

  private Provider<CrashlyticsAppenderConfiguration> provideStackTraceRemovalConfigurationProvider;

  private Provider<CrashlyticsAppender> crashlyticsAppenderProvider;

  private Provider<AppStorage> provideAppStorageProvider;

  private Provider<EnvironmentContext> provideEnvironmentContextProvider;

  private Provider<LoggingApi> provideLoggingApiProvider;

  private Provider<LoggingEventParser> loggingEventParserProvider;

  private Provider<DeviceGroupApi> provideDeviceGroupingApiProvider;

  private MembersInjector<PairDevicesJob> pairDevicesJobMembersInjector;

  private Provider<RetailDeviceRegistrationApi> provideRetailDeviceRegistrationApiProvider;

  private MembersInjector<StoreReceiptRegistrationJob> storeReceiptRegistrationJobMembersInjector;

  private MembersInjector<OnlinePurchaseRegistrationJob> onlinePurchaseRegistrationJobMembersInjector;

  private Provider<AnalyticEventsCache> provideAnalyticsEventCacheProvider;

  private MembersInjector<WriteAnalyticsJob> writeAnalyticsJobMembersInjector;

  private MembersInjector<NotificationRemover> notificationRemoverMembersInjector;

  private Provider<MdnProvider> mdnProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<ScreenShareActivity> screenShareActivityMembersInjector;

  private MembersInjector<WidgetActivity> widgetActivityMembersInjector;

  /**
   * Wires the logging, event-bus listener, authentication, retail and analytics bindings. Order
   * matters: each factory keeps the Provider reference it is handed, so every field read here must
   * already be set. Some, such as provideStackTraceRemovalConfigurationProvider, mdnProvider and
   * provideAppStorageProvider, are read but not assigned here, so they must be set before this
   * runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize4(final Builder builder) {
    // The noOp injector means CrashlyticsAppender gets only constructor injection, with no field
    // injection afterwards. This binding is not wrapped in DoubleCheck, so each get() builds a new
    // appender.
    this.crashlyticsAppenderProvider =
        CrashlyticsAppender_Factory.create(
            MembersInjectors.<CrashlyticsAppender>noOp(),
            provideStackTraceRemovalConfigurationProvider);
    // DoubleCheck makes this a lazy singleton. The module method runs on the first get() and every
    // later call returns that cached LoggingApi.
    this.provideLoggingApiProvider =
        DoubleCheck.provider(
            LogModule_ProvideLoggingApiFactory.create(
                builder.logModule, provideConfigurationSetProvider, dramelinErrorHandlerProvider));
    // This is unscoped, so each consumer that calls get() receives a fresh EnvironmentContext. It
    // is built from the application context and AppStorage.
    this.provideEnvironmentContextProvider =
        LogModule_ProvideEnvironmentContextFactory.create(
            builder.logModule, provideApplicationContextProvider, provideAppStorageProvider);
    // The sanitizer depends on mdnProvider, so that field must be assigned before this line.
    // Otherwise the factory would hold null.
    this.providePIISanitizerProvider =
        LogModule_ProvidePIISanitizerFactory.create(builder.logModule, mdnProvider);
    // This must follow the environment-context and sanitizer assignments above, because it
    // captures both fields as they stand now.
    this.loggingEventParserProvider =
        LoggingEventParser_Factory.create(
            provideEnvironmentContextProvider, providePIISanitizerProvider);
    // This is cached through DoubleCheck, so the whole component shares one LoggingApiAppender. It
    // can only be built after provideLoggingApiProvider and loggingEventParserProvider are set.
    this.provideLoggingApiAppenderProvider =
        DoubleCheck.provider(
            LogModule_ProvideLoggingApiAppenderFactory.create(
                builder.logModule,
                provideLoggingApiProvider,
                configurationStreamProvider,
                loggingEventParserProvider));
    // This combines both appenders, so it has to come after crashlyticsAppenderProvider and
    // provideLoggingApiAppenderProvider are assigned. It is not scoped itself, so each get() calls
    // the module method again.
    this.provideLogInitializerProvider =
        AppModule_ProvideLogInitializerFactory.create(
            builder.appModule,
            provideApplicationContextProvider,
            crashlyticsAppenderProvider,
            provideLoggingApiAppenderProvider,
            provideDeviceIdProvider,
            provideEnvironmentContextProvider);
    this.authenticationEventsBusListenerProvider =
        AuthenticationEventsBusListener_Factory.create(
            provideJobExecutorProvider, provideAppStorageProvider);
    // This is a singleton, unlike provideAuthenticationApiProvider further down, which is built
    // from the same configuration, error handler and TrustKit providers without DoubleCheck.
    this.provideAccountPiiApiProvider =
        DoubleCheck.provider(
            RestAdaptersModule_ProvideAccountPiiApiFactory.create(
                builder.restAdaptersModule,
                provideConfigurationSetProvider,
                requestAuthorizationExtensionsProvider,
                dramelinErrorHandlerProvider,
                provideTrustKitProvider));
    // EmailPersistor is unscoped, but every instance receives the single cached AccountPiiApi
    // assigned just above.
    this.emailPersistorProvider =
        EmailPersistor_Factory.create(
            provideApplicationContextProvider,
            provideDeviceIdProvider,
            provideAccountPiiApiProvider);
    // This depends on emailPersistorProvider, so it must stay below that assignment.
    this.emailPersistenceEventsBusListenerProvider =
        EmailPersistenceEventsBusListener_Factory.create(
            provideAppStorageProvider, provideConfigurationSetProvider, emailPersistorProvider);
    // This is cached through DoubleCheck. The retail and device-grouping APIs below use the same
    // context and RestAdapterBuilder inputs but are not cached.
    this.provideFriendlyNameApiProvider =
        DoubleCheck.provider(
            RestAdaptersModule_ProvideFriendlyNameApiFactory.create(
                builder.restAdaptersModule,
                provideApplicationContextProvider,
                restAdapterBuilderProvider));
    // A new getter is built on each get(), and all of them share the one cached FriendlyNameApi.
    this.friendlyNameGetterProvider =
        FriendlyNameGetter_Factory.create(provideFriendlyNameApiProvider, provideAppStorageProvider);
    this.friendlyNameListenerProvider =
        FriendlyNameListener_Factory.create(friendlyNameGetterProvider);
    this.agentConfigurationChangeListenerProvider =
        AgentConfigurationChangeListener_Factory.create(provideAnalyticsDispatcherProvider);
    // The four listener providers passed here must all be assigned above this point. Moving this
    // statement higher would hand the module method null providers.
    this.provideBootstrappersProvider =
        AppModule_ProvideBootstrappersFactory.create(
            builder.appModule,
            eventBusProvider,
            authenticationEventsBusListenerProvider,
            emailPersistenceEventsBusListenerProvider,
            friendlyNameListenerProvider,
            agentConfigurationChangeListenerProvider);
    // This injector captures thirteen providers, including provideLogInitializerProvider and
    // provideBootstrappersProvider. It therefore has to be created after both are assigned in this
    // method.
    this.dramelinHomeAppMembersInjector =
        DramelinHomeApp_MembersInjector.create(
            provideAnalyticsDispatcherProvider,
            bridgeServicesInitializerProvider,
            contentWebViewPackageProvider,
            nativeModulesPackageProvider,
            screenSharePackageProvider,
            provideAppEventBusProvider,
            eventBusProvider,
            provideFeatureLifecycleTriggersInitializerProvider,
            provideLogInitializerProvider,
            provideCountryCodeServiceProvider,
            configurationRefresherProvider,
            provideBootstrappersProvider,
            provideConfigurationSetProvider);
    this.homeWidgetProviderMembersInjector =
        HomeWidgetProvider_MembersInjector.create(
            provideAnalyticsDispatcherProvider, provideConfigurationSetProvider);
    // This has no DoubleCheck, so each get() runs the module method again and yields a new
    // AuthenticationApi.
    this.provideAuthenticationApiProvider =
        AuthenticationModule_ProvideAuthenticationApiFactory.create(
            builder.authenticationModule,
            provideConfigurationSetProvider,
            dramelinErrorHandlerProvider,
            provideTrustKitProvider);
    // This needs provideAuthenticationApiProvider to be set first. The payload and
    // registration-store providers must already be assigned before this method runs.
    this.authenticationRegistrarProvider =
        AuthenticationRegistrar_Factory.create(
            authenticationPayloadProvider,
            provideAuthenticationApiProvider,
            provideRegistrationStoreProvider);
    // This must follow authenticationRegistrarProvider, because the injector keeps the reference
    // it receives here.
    this.registerDeviceAuthenticationMembersInjector =
        RegisterDeviceAuthentication_MembersInjector.create(
            authenticationRegistrarProvider,
            provideDeviceIdProvider,
            provideKeyStoreWrapperProvider,
            authenticationStatusProvider);
    // This is unscoped, so each get() asks the module for a new RetailTokenGenerationApi.
    this.provideRetailTokenGenerationApiProvider =
        RestAdaptersModule_ProvideRetailTokenGenerationApiFactory.create(
            builder.restAdaptersModule,
            provideApplicationContextProvider,
            restAdapterBuilderProvider);
    this.beginRetailTokenGenerationJobMembersInjector =
        BeginRetailTokenGenerationJob_MembersInjector.create(
            provideRetailTokenGenerationApiProvider, provideDeviceIdProvider);
    // This is unscoped like the retail APIs, so each get() calls the module method again.
    this.provideDeviceGroupingApiProvider =
        RestAdaptersModule_ProvideDeviceGroupingApiFactory.create(
            builder.restAdaptersModule,
            provideApplicationContextProvider,
            restAdapterBuilderProvider);
    this.pairDevicesJobMembersInjector =
        PairDevicesJob_MembersInjector.create(
            provideDeviceIdProvider,
            provideDeviceGroupingApiProvider,
            provideAppEventBusProvider,
            provideConfigurationSetProvider);
    // One unscoped provider feeds both registration-job injectors below. It must be assigned
    // before either of them is created.
    this.provideRetailDeviceRegistrationApiProvider =
        RestAdaptersModule_ProvideRetailDeviceRegistrationApiFactory.create(
            builder.restAdaptersModule,
            provideApplicationContextProvider,
            restAdapterBuilderProvider);
    this.storeReceiptRegistrationJobMembersInjector =
        StoreReceiptRegistrationJob_MembersInjector.create(
            provideRetailDeviceRegistrationApiProvider);
    this.onlinePurchaseRegistrationJobMembersInjector =
        OnlinePurchaseRegistrationJob_MembersInjector.create(
            provideRetailDeviceRegistrationApiProvider);
    // This is a DoubleCheck singleton, so every WriteAnalyticsJob injection receives the same
    // AnalyticEventsCache instance.
    this.provideAnalyticsEventCacheProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAnalyticsEventCacheFactory.create(builder.analyticsModule));
    // This must come after provideAnalyticsEventCacheProvider is assigned, or the injector would
    // capture null for the cache.
    this.writeAnalyticsJobMembersInjector =
        WriteAnalyticsJob_MembersInjector.create(
            analyticsListenerApiWriterProvider, provideAnalyticsEventCacheProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Each inject overload hands the target to the injector field for its type. That field must be
    // assigned before inject is called, or the call throws NullPointerException.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NotificationActivity activity) {
    // NotificationActivity has no members to inject, so a noOp injector is used and this call
    // leaves the activity unchanged.
    MembersInjectors.<NotificationActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(ScreenShareActivity activity) {
    screenShareActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WidgetActivity activity) {
    widgetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NotificationRemover notificationRemover) {
    notificationRemoverMembersInjector.injectMembers(notificationRemover);
  }

  @Override
  public void inject(ScreenShareNotificationHandler screenShareNotificationHandler) {
    screenShareNotificationHandlerMembersInjector.injectMembers(screenShareNotificationHandler);
  }

  @Override
  public void inject(HomeWidgetService homeWidgetService) {
    homeWidgetServiceMembersInjector.injectMembers(homeWidgetService);
  }

  @Override
  public void inject(AccountDetailsService accountDetailsService) {
    accountDetailsServiceMembersInjector.injectMembers(accountDetailsService);
  }

  @Override
  public void inject(CarService carService) {
    carServiceMembersInjector.injectMembers(carService);
  }

  @Override
  public void inject(DeviceIdentificationService deviceIdentificationService) {
    deviceIdentificationServiceMembersInjector.injectMembers(deviceIdentificationService);
  }

  @Override
  public void inject(DeviceGetStartedService deviceGetStartedService) {
    deviceGetStartedServiceMembersInjector.injectMembers(deviceGetStartedService);
  }

  @Override
  public void inject(DeviceRegistrationService deviceRegistrationService) {
    deviceRegistrationServiceMembersInjector.injectMembers(deviceRegistrationService);
  }
}
