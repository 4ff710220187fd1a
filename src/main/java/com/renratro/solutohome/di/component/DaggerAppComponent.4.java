package com.renratro.solutohome.di.component;
import android.content.Context;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.analytics.AnalyticsEventModelFactory_Factory;
import com.renratro.analytics.AnalyticsWriter;
import com.renratro.analytics.DefaultAnalyticsDispatcher;
import com.renratro.analytics.DefaultAnalyticsDispatcher_Factory;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.configuration.ConfigurationStream;
import com.renratro.configuration.ConfigurationStream_Factory;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.getter.ConfigurationGetter_Factory;
import com.renratro.configuration.providers.LiveConfigurationProvider;
import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.renratro.solutohome.ApplicationInfoProxy;
import com.renratro.solutohome.ApplicationInfoProxy_Factory;
import com.renratro.solutohome.CarrierAppNameProxy;
import com.renratro.solutohome.CarrierAppNameProxy_Factory;
import com.renratro.solutohome.FormFactorProxy;
import com.renratro.solutohome.FormFactorProxy_Factory;
import com.renratro.solutohome.LocaleSupportProxy;
import com.renratro.solutohome.LocaleSupportProxy_Factory;
import com.renratro.solutohome.MainActivityProvider;
import com.renratro.solutohome.MainActivityProvider_Factory;
import com.renratro.solutohome.OnboardingProxy;
import com.renratro.solutohome.OnboardingProxy_Factory;
import com.renratro.solutohome.ToastProxy_Factory;
import com.renratro.solutohome.analytics.AnalyticsListenerApi;
import com.renratro.solutohome.analytics.AnalyticsListenerApiWriter;
import com.renratro.solutohome.analytics.AnalyticsListenerApiWriter_Factory;
import com.renratro.solutohome.analytics.AnalyticsProxy;
import com.renratro.solutohome.analytics.JobAnalyticsWriter;
import com.renratro.solutohome.analytics.JobAnalyticsWriter_Factory;
import com.renratro.solutohome.audio.AudioTrackFactory;
import com.renratro.solutohome.audio.AudioTrackFactory_Factory;
import com.renratro.solutohome.car.CarConnector;
import com.renratro.solutohome.car.CarModule_ProvideCarConnectorFactory;
import com.renratro.solutohome.car.CarModule_ProvideCarProxyFactory;
import com.renratro.solutohome.car.CarProxy;
import com.renratro.solutohome.configuration.ConfigurationProxy;
import com.renratro.solutohome.configuration.ConfigurationProxy_Factory;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationExpiration;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider_Factory;
import com.renratro.solutohome.configuration.persistence.ConfigurationStorage;
import com.renratro.solutohome.configuration.persistence.ConfigurationStorage_Factory;
import com.renratro.solutohome.configuration.providers.EllipsisStaticConfigurationProvider;
import com.renratro.solutohome.configuration.providers.EllipsisStaticConfigurationProvider_Factory;
import com.renratro.solutohome.configuration.providers.ResourceConfigurationProvider_Factory;
import com.renratro.solutohome.configuration.providers.server.ConfigurationApi;
import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRequestParametersProvider;
import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRetriever_Factory;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher_Factory;
import com.renratro.solutohome.contactSupport.call.HybridVoipCallControllerFactory;
import com.renratro.solutohome.contactSupport.call.HybridVoipCallControllerFactory_Factory;
import com.renratro.solutohome.contactSupport.call.VoipProxy_Factory;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.GFClient;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.GFClient_Factory;
import com.renratro.solutohome.contactSupport.views.CarrierAppLauncher;
import com.renratro.solutohome.contactSupport.views.CarrierAppLauncher_Factory;
import com.renratro.solutohome.contactSupport.views.CarrierAppNavigatorController;
import com.renratro.solutohome.contactSupport.views.CarrierAppNavigatorController_Factory;
import com.renratro.solutohome.conversation.ConversationHistoryApi;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideAgentLocaleFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideAnalyticsDispatcherFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideAnalyticsListenerApiFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideAnalyticsWriterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideAppVersionFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideBridgeAnalyticsFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideCarrierNameFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideDeviceIDFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideDeviceLocaleFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideDeviceModelFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideDeviceOSTypeFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideDeviceOSVersionFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideDeviceVendorFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideFormFactorFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideInterfaceFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideIsAutomaticTestsFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideLocalTimeFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideSIMFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideSimCarrierFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideSourceFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideTimeFilterFactory;
import com.renratro.solutohome.di.modules.AnalyticsModule_ProvideTimelineEnabledFactory;
import com.renratro.solutohome.di.modules.AndroidModule_ProvideApplicationContextFactory;
import com.renratro.solutohome.di.modules.AndroidModule_ProvideLocationManagerFactory;
import com.renratro.solutohome.di.modules.AndroidModule_ProvideTelephonyManagerFactory;
import com.renratro.solutohome.di.modules.AndroidModule_ProvideWifiManagerFactory;
import com.renratro.solutohome.di.modules.AppModule_ProvideAppEventBusFactory;
import com.renratro.solutohome.di.modules.AppModule_ProvideDangerousPermissionsStateFactory;
import com.renratro.solutohome.di.modules.AppModule_ProvideTrustKitFactory;
import com.renratro.solutohome.di.modules.AppStorageModule_ProvideAppStorageFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_GetConfigurationApiFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_GetConfigurationExpirationCheckerFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_GetConfigurationProvidersFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_GetCountryCodeApiFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_GetLiveConfigurationProviderFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_GetServerConfigurationRequestParametersProviderFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_ProvideConfigurationSetFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_ProvideCountryCodeServiceFactory;
import com.renratro.solutohome.di.modules.ConfigurationDiModule_ProvideCountryDetectorFactory;
import com.renratro.solutohome.di.modules.DeviceInfoModule_ProvideDeviceIdProviderFactory;
import com.renratro.solutohome.di.modules.DeviceInfoModule_ProvideSimInfoFactory;
import com.renratro.solutohome.di.modules.NotificationsModule_ProvideNotificationBadgeCalculatorsFactory;
import com.renratro.solutohome.di.modules.NotificationsModule_ProvideNotificationManagerFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideConversationHistoryApiFactory;
import com.renratro.solutohome.di.modules.VoipModule_ProvideVoipCallAudioIntentRecieverFactory;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.EventBus_Factory;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.gcm.GroupNotificationsCanceler;
import com.renratro.solutohome.gcm.GroupNotificationsCanceler_Factory;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler_Factory;
import com.renratro.solutohome.gcm.badgeCalculators.AsyncChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.AsyncChatNotificationBadgeCalculator_Factory;
import com.renratro.solutohome.gcm.badgeCalculators.ChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ChatNotificationBadgeCalculator_Factory;
import com.renratro.solutohome.gcm.badgeCalculators.ConversationNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ConversationNotificationBadgeCalculator_Factory;
import com.renratro.solutohome.gcm.handlers.BadgeCountExecutor_Factory;
import com.renratro.solutohome.getStarted.GetStartedClickedController;
import com.renratro.solutohome.getStarted.GetStartedClickedController_Factory;
import com.renratro.solutohome.identity.deviceId.AppiumTestDeviceIdGetter_Factory;
import com.renratro.solutohome.identity.deviceId.RandomDeviceIdGenerator_Factory;
import com.renratro.solutohome.jobExecution.JobExecutionModule_ProvideJobExecutorFactory;
import com.renratro.solutohome.jobExecution.JobExecutionModule_ProvideJobManagerFactory;
import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.navigation.SettingsNavigator_Factory;
import com.renratro.solutohome.network.ConnectivityInfoFetcher_Factory;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.network.MdnProvider_Factory;
import com.renratro.solutohome.network.NetworkConnectivityProxy;
import com.renratro.solutohome.network.NetworkConnectivityProxy_Factory;
import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.referral.BranchDeepLinkService_Factory;
import com.renratro.solutohome.retail.RetailDeviceRegistrator_Factory;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.storage.AppStorageProxy;
import com.renratro.solutohome.storage.AppStorageProxy_Factory;
import com.renratro.solutohome.storage.SharedPrefStorage_Factory;
import com.renratro.solutohome.telephony.IsoCountryCodeRetriever;
import com.renratro.solutohome.telephony.IsoCountryCodeRetriever_Factory;
import com.renratro.solutohome.timeline.MainActivity;
import com.renratro.solutohome.timeline.MainActivity_MembersInjector;
import com.renratro.solutohome.util.BackButtonProxy;
import com.renratro.solutohome.util.BackButtonProxy_Factory;
import com.renratro.solutohome.util.DeviceInfoProxy;
import com.renratro.solutohome.util.DeviceInfoProxy_Factory;
import com.renratro.solutohome.util.DramelinErrorHandler_Factory;
import com.renratro.solutohome.util.UiEventsProxy_Factory;
import com.renratro.solutohome.util.location.CountryCodeApi;
import com.renratro.solutohome.util.location.CountryCodeService;
import com.renratro.solutohome.util.location.CountryDetector;
import com.renratro.solutohome.util.restAdapterWrappers.ApiClientHeadersRequestInterceptor_Factory;
import com.renratro.solutohome.util.restAdapterWrappers.HttpClientFactory;
import com.renratro.solutohome.util.restAdapterWrappers.HttpClientFactory_Factory;
import com.renratro.solutohome.util.restAdapterWrappers.InternetConnectivityChecker_Factory;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder_Factory;
import com.renratro.telemetrycollection.collectors.locale.LocaleInfoProvider;
import com.renratro.telemetrycollection.collectors.locale.LocaleInfoProvider_Factory;
import com.renratro.telemetrycollection.collectors.locale.LocaleSupportService;
import com.renratro.telemetrycollection.collectors.locale.LocaleSupportService_Factory;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import java.util.List;

import javax.inject.Provider;

/**
 * Object graph for the app. Each field holds a Provider that is set once in initialize() and then
 * read by the factories built after it. A Provider wrapped in DoubleCheck hands out one instance
 * for the life of this component. A bare factory runs its create step again on every get().
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These fields start out null. Any factory that takes one of them must be created after the
     * field is assigned, or it captures the null.
     */
    private Provider<PublishSubjectAppEventBus> provideAppEventBusProvider;
    private Provider<AppStorage> provideAppStorageProvider;
    private Provider<JobExecutor> provideJobExecutorProvider;
    private Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider;
    private Provider<DefaultAnalyticsDispatcher> defaultAnalyticsDispatcherProvider;
    private Provider<AnalyticsContextFilter> provideAgentLocaleFilterProvider;
    private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;
    private Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider;
    private Provider<ConfigurationRefresher> configurationRefresherProvider;
    private Provider<CountryCodeService> provideCountryCodeServiceProvider;
    private Provider<MainActivityProvider> mainActivityProvider;
    private Provider<GetStartedClickedController> getStartedClickedControllerProvider;
    private Provider<OnboardingProxy> onboardingProxyProvider;
    private Provider<ApplicationInfoProxy> applicationInfoProxyProvider;
    private Provider<FormFactorProxy> formFactorProxyProvider;
    private Provider<BackButtonProxy> backButtonProxyProvider;
    /**
     * Not a Provider. This injector fills MainActivity's fields from the providers it was built
     * with.
     */
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<LocaleSupportProxy> localeSupportProxyProvider;
    private Provider<AppStorageProxy> appStorageProxyProvider;
    private Provider<AsyncChatNotificationBadgeCalculator> asyncChatNotificationBadgeCalculatorProvider;
    private Provider<AudioTrackFactory> audioTrackFactoryProvider;
    private Provider<BranchDeepLinkService> branchDeepLinkServiceProvider;
    private Provider<CachedConfigurationProvider> cachedConfigurationProvider;
    private Provider<CarrierAppLauncher> carrierAppLauncherProvider;
    private Provider<CarrierAppNameProxy> carrierAppNameProxyProvider;
    private Provider<CarrierAppNavigatorController> carrierAppNavigatorControllerProvider;
    private Provider<ChatNotificationBadgeCalculator> chatNotificationBadgeCalculatorProvider;
    private Provider<ConfigurationGetter> configurationGetterProvider;
    private Provider<ConfigurationProxy> configurationProxyProvider;
    private Provider<ConfigurationStorage> configurationStorageProvider;
    private Provider<ConfigurationStream> configurationStreamProvider;
    private Provider<ConversationNotificationBadgeCalculator> conversationNotificationBadgeCalculatorProvider;
    private Provider<DeviceInfoProxy> deviceInfoProxyProvider;
    private Provider<EllipsisStaticConfigurationProvider> ellipsisStaticConfigurationProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<GFClient> gFClientProvider;
    private Provider<ConfigurationApi> getConfigurationApiProvider;
    private Provider<CachedConfigurationExpiration> getConfigurationExpirationCheckerProvider;
    private Provider<List<StaticConfigurationProvider>> getConfigurationProvidersProvider;
    private Provider<CountryCodeApi> getCountryCodeApiProvider;
    private Provider<LiveConfigurationProvider> getLiveConfigurationProvider;
    private Provider<ServerConfigurationRequestParametersProvider> getServerConfigurationRequestParametersProvider;
    private Provider<GroupNotificationsCanceler> groupNotificationsCancelerProvider;
    private Provider<HttpClientFactory> httpClientFactoryProvider;
    private Provider<HybridVoipCallControllerFactory> hybridVoipCallControllerFactoryProvider;
    private Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider;
    private Provider<JobAnalyticsWriter> jobAnalyticsWriterProvider;
    private Provider<LocaleInfoProvider> localeInfoProvider;
    private Provider<LocaleSupportService> localeSupportServiceProvider;
    private Provider<MdnProvider> mdnProvider;
    private Provider<NetworkConnectivityProxy> networkConnectivityProxyProvider;
    private Provider<AnalyticsListenerApi> provideAnalyticsListenerApiProvider;
    private Provider<AnalyticsWriter> provideAnalyticsWriterProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<AnalyticsProxy> provideBridgeAnalyticsProvider;
    private Provider<CarConnector> provideCarConnectorProvider;
    private Provider<CarProxy> provideCarProxyProvider;
    private Provider<AnalyticsContextFilter> provideCarrierNameFilterProvider;
    private Provider<ConfigurationSet> provideConfigurationSetProvider;
    private Provider<ConversationHistoryApi> provideConversationHistoryApiProvider;
    private Provider<CountryDetector> provideCountryDetectorProvider;
    private Provider<DangerousPermissionsStateGetter> provideDangerousPermissionsStateProvider;

    /**
     * Assignment order is a dependency order: every provider is assigned before any factory that
     * receives it. Moving a line above the line that sets one of its inputs hands that factory a
     * null provider. The failure then shows up on the first get(), not here.
     */
    private void initialize(final Builder builder) {
        // Scoped so the whole graph shares one application Context provider. Most later factories
        // take this one, so it must be the first assignment.
        this.provideApplicationContextProvider = DoubleCheck.provider(AndroidModule_ProvideApplicationContextFactory.create(builder.androidModule));
        this.resourceConfigurationProvider = ResourceConfigurationProvider_Factory.create(provideApplicationContextProvider);
        this.ellipsisStaticConfigurationProvider = EllipsisStaticConfigurationProvider_Factory.create(provideApplicationContextProvider);
        // Static configuration sources. Both the resource source and the ellipsis source must be
        // assigned above this line.
        this.getConfigurationProvidersProvider = ConfigurationDiModule_GetConfigurationProvidersFactory.create(builder.configurationDiModule, provideApplicationContextProvider, resourceConfigurationProvider, ellipsisStaticConfigurationProvider);
        this.configurationStorageProvider = ConfigurationStorage_Factory.create(provideApplicationContextProvider);
        // Scoped on purpose: the live configuration provider, ConfigurationRefresher and
        // ConfigurationProxy all receive this same provider. With DoubleCheck they share one cache
        // instance. Without it, each would get its own cache, and one could write data the others
        // never read.
        this.cachedConfigurationProvider = DoubleCheck.provider(CachedConfigurationProvider_Factory.create(configurationStorageProvider));
        this.getLiveConfigurationProvider = ConfigurationDiModule_GetLiveConfigurationProviderFactory.create(builder.configurationDiModule, cachedConfigurationProvider);
        // Combines the static sources with the live (cached) source. ConfigurationGetter is
        // unscoped, so the set factory and ConfigurationStream each get their own getter.
        this.configurationGetterProvider = ConfigurationGetter_Factory.create(getConfigurationProvidersProvider, getLiveConfigurationProvider);
        // One ConfigurationSet for the component. Over thirty consumers below take this provider,
        // so it has to be assigned this early.
        this.provideConfigurationSetProvider = DoubleCheck.provider(ConfigurationDiModule_ProvideConfigurationSetFactory.create(builder.configurationDiModule, configurationGetterProvider));
        // TrustKit is scoped, and so is the HTTP client factory built on it. All REST adapters
        // therefore share one client factory and one TrustKit instance.
        this.provideTrustKitProvider = DoubleCheck.provider(AppModule_ProvideTrustKitFactory.create(builder.appModule, provideApplicationContextProvider));
        this.httpClientFactoryProvider = DoubleCheck.provider(HttpClientFactory_Factory.create(provideTrustKitProvider));
        // The connectivity checker is created inline without a field. Each error handler gets its
        // own checker.
        this.dramelinErrorHandlerProvider = DramelinErrorHandler_Factory.create(InternetConnectivityChecker_Factory.create());
        // Unscoped: every API built from this gets a fresh RestAdapterBuilder. It needs the
        // configuration set and the HTTP client factory, so it follows both.
        this.restAdapterBuilderProvider = RestAdapterBuilder_Factory.create(provideConfigurationSetProvider, httpClientFactoryProvider, ApiClientHeadersRequestInterceptor_Factory.create(), dramelinErrorHandlerProvider);
        // The listener API is scoped, so all writers share one client. The writer factory on the
        // next line is unscoped.
        this.provideAnalyticsListenerApiProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsListenerApiFactory.create(builder.analyticsModule, provideConfigurationSetProvider, restAdapterBuilderProvider));
        this.analyticsListenerApiWriterProvider = AnalyticsListenerApiWriter_Factory.create(provideAnalyticsListenerApiProvider, provideConfigurationSetProvider);
        // One job manager for the component. provideJobExecutorProvider below is unscoped, so each
        // consumer gets its own executor, but all of them sit on this single manager.
        this.provideJobManagerProvider = DoubleCheck.provider(JobExecutionModule_ProvideJobManagerFactory.create(builder.jobExecutionModule, provideApplicationContextProvider));
        this.provideJobExecutorProvider = JobExecutionModule_ProvideJobExecutorFactory.create(builder.jobExecutionModule, provideJobManagerProvider);
        this.jobAnalyticsWriterProvider = JobAnalyticsWriter_Factory.create(provideJobExecutorProvider);
        // The module picks among or combines the listener-API writer and the job writer using the
        // configuration set. Both writer providers must exist first.
        this.provideAnalyticsWriterProvider = AnalyticsModule_ProvideAnalyticsWriterFactory.create(builder.analyticsModule, provideConfigurationSetProvider, analyticsListenerApiWriterProvider, jobAnalyticsWriterProvider);
        // Unscoped: each analytics dispatcher request builds a new DefaultAnalyticsDispatcher
        // around a fresh writer and event-model factory.
        this.defaultAnalyticsDispatcherProvider = DefaultAnalyticsDispatcher_Factory.create(provideAnalyticsWriterProvider, AnalyticsEventModelFactory_Factory.create());
        // The shared EventBus. App storage, ConfigurationRefresher, MainActivity, UiEventsProxy
        // and the VoIP controller factory all take this one scoped provider, so they see the same
        // bus.
        this.eventBusProvider = DoubleCheck.provider(EventBus_Factory.create());
        this.sharedPrefStorageProvider = SharedPrefStorage_Factory.create(provideApplicationContextProvider);
        // App storage is unscoped. Each consumer gets the module's result anew, though all of them
        // are built on the one EventBus above.
        this.provideAppStorageProvider = AppStorageModule_ProvideAppStorageFactory.create(builder.appStorageModule, eventBusProvider, sharedPrefStorageProvider);
        // The analytics context filters follow. Scoped ones are built once and reused. Unscoped
        // ones (device ID, time, local time, OS type, source, interface) are created again each
        // time the filter set is requested.
        this.provideDeviceIDFilterProvider = AnalyticsModule_ProvideDeviceIDFilterFactory.create(builder.analyticsModule, provideAppStorageProvider);
        this.provideTimeFilterProvider = AnalyticsModule_ProvideTimeFilterFactory.create(builder.analyticsModule);
        this.provideTimelineEnabledProvider = DoubleCheck.provider(AnalyticsModule_ProvideTimelineEnabledFactory.create(builder.analyticsModule, provideConfigurationSetProvider));
        this.provideLocalTimeFilterProvider = AnalyticsModule_ProvideLocalTimeFilterFactory.create(builder.analyticsModule);
        this.provideCarrierNameFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideCarrierNameFilterFactory.create(builder.analyticsModule, provideConfigurationSetProvider));
        this.provideDeviceOSVersionFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideDeviceOSVersionFilterFactory.create(builder.analyticsModule));
        this.provideDeviceOSTypeFilterProvider = AnalyticsModule_ProvideDeviceOSTypeFilterFactory.create(builder.analyticsModule);
        this.provideDeviceVendorFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideDeviceVendorFilterFactory.create(builder.analyticsModule));
        this.provideDeviceModelFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideDeviceModelFilterFactory.create(builder.analyticsModule));
        this.provideAppVersionFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideAppVersionFilterFactory.create(builder.analyticsModule));
        this.provideFormFactorFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideFormFactorFilterFactory.create(builder.analyticsModule, provideApplicationContextProvider));
        this.provideSimCarrierFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideSimCarrierFilterFactory.create(builder.analyticsModule, provideApplicationContextProvider));
        // SIM info is unscoped and is also passed to DeviceInfoProxy below. Only the SIM filter
        // wrapping it is scoped.
        this.provideSimInfoProvider = DeviceInfoModule_ProvideSimInfoFactory.create(builder.deviceInfoModule, provideApplicationContextProvider);
        this.provideSIMFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideSIMFilterFactory.create(builder.analyticsModule, provideSimInfoProvider));
        this.provideIsAutomaticTestsFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideIsAutomaticTestsFilterFactory.create(builder.analyticsModule, provideApplicationContextProvider));
        // One LocaleInfoProvider is shared by the locale support chain and the device-locale
        // filter. The agent-locale filter needs the whole chain above it first.
        this.localeInfoProvider = LocaleInfoProvider_Factory.create(provideApplicationContextProvider);
        this.localeSupportServiceProvider = LocaleSupportService_Factory.create(provideConfigurationSetProvider, localeInfoProvider);
        this.localeSupportProxyProvider = LocaleSupportProxy_Factory.create(localeSupportServiceProvider);
        this.provideAgentLocaleFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideAgentLocaleFilterFactory.create(builder.analyticsModule, localeSupportProxyProvider));
        this.provideDeviceLocaleFilterProvider = DoubleCheck.provider(AnalyticsModule_ProvideDeviceLocaleFilterFactory.create(builder.analyticsModule, localeInfoProvider));
        this.provideSourceFilterProvider = AnalyticsModule_ProvideSourceFilterFactory.create(builder.analyticsModule);
        this.provideInterfaceFilterProvider = AnalyticsModule_ProvideInterfaceFilterFactory.create(builder.analyticsModule);
        // 18 is the number of addProvider calls below and 0 the number of whole-collection
        // contributions. Add or remove a filter and these counts and the list must change
        // together. Because the result is a Set, filters that compare equal end up as one element.
        this.setOfAnalyticsContextFilterProvider = SetFactory.<AnalyticsContextFilter>builder(18, 0)
                .addProvider(provideDeviceIDFilterProvider)
                .addProvider(provideTimeFilterProvider)
                .addProvider(provideTimelineEnabledProvider)
                .addProvider(provideLocalTimeFilterProvider)
                .addProvider(provideCarrierNameFilterProvider)
                .addProvider(provideDeviceOSVersionFilterProvider)
                .addProvider(provideDeviceOSTypeFilterProvider)
                .addProvider(provideDeviceVendorFilterProvider)
                .addProvider(provideDeviceModelFilterProvider)
                .addProvider(provideAppVersionFilterProvider)
                .addProvider(provideFormFactorFilterProvider)
                .addProvider(provideSimCarrierFilterProvider)
                .addProvider(provideSIMFilterProvider)
                .addProvider(provideIsAutomaticTestsFilterProvider)
                .addProvider(provideAgentLocaleFilterProvider)
                .addProvider(provideDeviceLocaleFilterProvider)
                .addProvider(provideSourceFilterProvider)
                .addProvider(provideInterfaceFilterProvider)
                .build();
        // Needs both the dispatcher and the filter set, so it comes after the set. This provider
        // is unscoped: each injection gets a fresh dispatcher with its own
        // DefaultAnalyticsDispatcher.
        this.provideAnalyticsDispatcherProvider = AnalyticsModule_ProvideAnalyticsDispatcherFactory.create(builder.analyticsModule, defaultAnalyticsDispatcherProvider, setOfAnalyticsContextFilterProvider);
        // Scoped, so MainActivity injection and UiEventsProxy share one MainActivityProvider.
        this.mainActivityProvider = DoubleCheck.provider(MainActivityProvider_Factory.create());
        this.provideNotificationManagerProvider = NotificationsModule_ProvideNotificationManagerFactory.create(builder.notificationsModule, provideApplicationContextProvider);
        this.asyncChatNotificationBadgeCalculatorProvider = AsyncChatNotificationBadgeCalculator_Factory.create(provideConfigurationSetProvider, provideNotificationManagerProvider);
        this.chatNotificationBadgeCalculatorProvider = ChatNotificationBadgeCalculator_Factory.create(provideConfigurationSetProvider, provideNotificationManagerProvider);
        // The conversation history API is scoped. It is built on restAdapterBuilderProvider and
        // must follow it.
        this.provideConversationHistoryApiProvider = DoubleCheck.provider(RestAdaptersModule_ProvideConversationHistoryApiFactory.create(builder.restAdaptersModule, provideApplicationContextProvider, restAdapterBuilderProvider));
        this.conversationNotificationBadgeCalculatorProvider = ConversationNotificationBadgeCalculator_Factory.create(provideConfigurationSetProvider, provideConversationHistoryApiProvider, provideAppStorageProvider);
        // The three badge calculators are handed to the module in this fixed order. Each one is
        // unscoped and built fresh per badge handler.
        this.provideNotificationBadgeCalculatorsProvider = NotificationsModule_ProvideNotificationBadgeCalculatorsFactory.create(builder.notificationsModule, asyncChatNotificationBadgeCalculatorProvider, chatNotificationBadgeCalculatorProvider, conversationNotificationBadgeCalculatorProvider);
        // BadgeCountExecutor is created inline, so each handler gets its own executor.
        this.notificationBadgeCountHandlerProvider = NotificationBadgeCountHandler_Factory.create(provideApplicationContextProvider, provideConfigurationSetProvider, BadgeCountExecutor_Factory.create(), provideNotificationBadgeCalculatorsProvider);
        this.groupNotificationsCancelerProvider = GroupNotificationsCanceler_Factory.create(provideApplicationContextProvider);
        // The configuration API client is scoped. The server retriever below builds on it.
        this.getConfigurationApiProvider = DoubleCheck.provider(ConfigurationDiModule_GetConfigurationApiFactory.create(builder.configurationDiModule, provideApplicationContextProvider, restAdapterBuilderProvider));
        // The device ID comes from app storage, a random generator and a test-run getter, both
        // created inline. This provider is unscoped and is reused by the request parameters,
        // DeviceInfoProxy, VoIP and retail registration.
        this.provideDeviceIdProvider = DeviceInfoModule_ProvideDeviceIdProviderFactory.create(builder.deviceInfoModule, provideAppStorageProvider, RandomDeviceIdGenerator_Factory.create(), AppiumTestDeviceIdGetter_Factory.create());
        this.provideTelephonyManagerProvider = AndroidModule_ProvideTelephonyManagerFactory.create(builder.androidModule, provideApplicationContextProvider);
        this.provideLocationManagerProvider = AndroidModule_ProvideLocationManagerFactory.create(builder.androidModule, provideApplicationContextProvider);
        this.provideDangerousPermissionsStateProvider = AppModule_ProvideDangerousPermissionsStateFactory.create(builder.appModule, provideApplicationContextProvider);
        this.getCountryCodeApiProvider = DoubleCheck.provider(ConfigurationDiModule_GetCountryCodeApiFactory.create(builder.configurationDiModule, provideApplicationContextProvider, restAdapterBuilderProvider));
        // The country detector is scoped and needs telephony, location, permission state and the
        // country-code API. All of them are assigned on the lines just above.
        this.provideCountryDetectorProvider = DoubleCheck.provider(ConfigurationDiModule_ProvideCountryDetectorFactory.create(builder.configurationDiModule, provideApplicationContextProvider, provideTelephonyManagerProvider, provideLocationManagerProvider, provideDangerousPermissionsStateProvider, getCountryCodeApiProvider));
        // Country code service is scoped and sits on the scoped detector, the configuration set
        // and app storage.
        this.provideCountryCodeServiceProvider = DoubleCheck.provider(ConfigurationDiModule_ProvideCountryCodeServiceFactory.create(builder.configurationDiModule, provideConfigurationSetProvider, provideCountryDetectorProvider, provideAppStorageProvider));
        // Request parameters need the device ID and the country code service. That is why the
        // server retriever comes only after the whole country chain.
        this.getServerConfigurationRequestParametersProvider = DoubleCheck.provider(ConfigurationDiModule_GetServerConfigurationRequestParametersProviderFactory.create(builder.configurationDiModule, provideApplicationContextProvider, provideDeviceIdProvider, provideCountryCodeServiceProvider));
        this.serverConfigurationRetrieverProvider = ServerConfigurationRetriever_Factory.create(getConfigurationApiProvider, getServerConfigurationRequestParametersProvider);
        this.getConfigurationExpirationCheckerProvider = ConfigurationDiModule_GetConfigurationExpirationCheckerFactory.create(builder.configurationDiModule, provideApplicationContextProvider, provideAppStorageProvider, provideConfigurationSetProvider);
        // The refresher writes through the same scoped cache and ConfigurationStorage as the live
        // configuration source. It posts on the shared EventBus. All five inputs must be assigned
        // above.
        this.configurationRefresherProvider = ConfigurationRefresher_Factory.create(serverConfigurationRetrieverProvider, cachedConfigurationProvider, getConfigurationExpirationCheckerProvider, configurationStorageProvider, eventBusProvider);
        // The eight providers go in the order MainActivity_MembersInjector.create takes them.
        // Swapping two providers of the same type would compile and inject the wrong one. This
        // line needs every provider it lists, so it stays after the refresher.
        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(provideAnalyticsDispatcherProvider, eventBusProvider, mainActivityProvider, notificationBadgeCountHandlerProvider, provideConfigurationSetProvider, groupNotificationsCancelerProvider, configurationRefresherProvider, provideAppStorageProvider);
        // A separate scoped bus of its own type, not the EventBus above. Consumers given this one,
        // such as onboarding, MDN and back-button handling, share it with each other but not with
        // the EventBus consumers.
        this.provideAppEventBusProvider = DoubleCheck.provider(AppModule_ProvideAppEventBusFactory.create(builder.appModule));
        this.getStartedClickedControllerProvider = GetStartedClickedController_Factory.create(provideAppEventBusProvider, provideAppStorageProvider);
        this.isoCountryCodeRetrieverProvider = IsoCountryCodeRetriever_Factory.create(provideApplicationContextProvider);
        this.onboardingProxyProvider = OnboardingProxy_Factory.create(getStartedClickedControllerProvider, isoCountryCodeRetrieverProvider);
        this.configurationStreamProvider = ConfigurationStream_Factory.create(configurationGetterProvider);
        // ConfigurationProxy reads the same scoped cache and set as the rest of the configuration
        // graph. It gets its own unscoped getter and stream.
        this.configurationProxyProvider = ConfigurationProxy_Factory.create(cachedConfigurationProvider, configurationStreamProvider, provideConfigurationSetProvider, configurationGetterProvider);
        this.formFactorProxyProvider = FormFactorProxy_Factory.create(provideApplicationContextProvider);
        this.carrierAppNameProxyProvider = CarrierAppNameProxy_Factory.create(provideApplicationContextProvider);
        // Scoped, so one deep-link service holds one dispatcher for the component's lifetime. It
        // does not get a new dispatcher per use.
        this.branchDeepLinkServiceProvider = DoubleCheck.provider(BranchDeepLinkService_Factory.create(provideAnalyticsDispatcherProvider));
        this.provideBridgeAnalyticsProvider = AnalyticsModule_ProvideBridgeAnalyticsFactory.create(builder.analyticsModule, provideAnalyticsDispatcherProvider);
        this.appStorageProxyProvider = AppStorageProxy_Factory.create(provideAppStorageProvider);
        this.mdnProvider = MdnProvider_Factory.create(provideApplicationContextProvider, provideAppStorageProvider, provideAppEventBusProvider);
        this.wifiSettingsRetrieverProvider = WifiSettingsRetriever_Factory.create(provideApplicationContextProvider);
        // DeviceInfoProxy reuses the unscoped MDN, country code, Wi-Fi, SIM and device-ID
        // providers. Each proxy instance gets fresh copies of them.
        this.deviceInfoProxyProvider = DeviceInfoProxy_Factory.create(mdnProvider, isoCountryCodeRetrieverProvider, wifiSettingsRetrieverProvider, provideSimInfoProvider, provideDeviceIdProvider);
        this.applicationInfoProxyProvider = ApplicationInfoProxy_Factory.create(provideApplicationContextProvider, provideConfigurationSetProvider);
        this.toastProxyProvider = ToastProxy_Factory.create(provideApplicationContextProvider);
        // The car connector is scoped, and the car proxy on the next line is scoped around it.
        // Every CarProxy user shares one connector.
        this.provideCarConnectorProvider = DoubleCheck.provider(CarModule_ProvideCarConnectorFactory.create(builder.carModule, provideConfigurationSetProvider, provideApplicationContextProvider));
        this.provideCarProxyProvider = DoubleCheck.provider(CarModule_ProvideCarProxyFactory.create(builder.carModule, provideCarConnectorProvider));
        this.provideWifiManagerProvider = AndroidModule_ProvideWifiManagerFactory.create(builder.androidModule, provideApplicationContextProvider);
        this.settingsNavigatorProvider = SettingsNavigator_Factory.create(provideApplicationContextProvider);
        // UI events take both buses plus the scoped MainActivityProvider. Each input must be
        // assigned before this line.
        this.uiEventsProxyProvider = UiEventsProxy_Factory.create(provideWifiManagerProvider, settingsNavigatorProvider, provideApplicationContextProvider, provideAppEventBusProvider, provideAnalyticsDispatcherProvider, eventBusProvider, mainActivityProvider);
        this.backButtonProxyProvider = BackButtonProxy_Factory.create(provideAppEventBusProvider);
        // The carrier app navigator reads configuration through ConfigurationProxy, so it follows
        // that provider.
        this.carrierAppNavigatorControllerProvider = CarrierAppNavigatorController_Factory.create(configurationProxyProvider);
        this.carrierAppLauncherProvider = CarrierAppLauncher_Factory.create(provideApplicationContextProvider, carrierAppNavigatorControllerProvider);
        this.provideVoipCallAudioIntentRecieverProvider = VoipModule_ProvideVoipCallAudioIntentRecieverFactory.create(builder.voipModule, provideApplicationContextProvider);
        this.audioTrackFactoryProvider = AudioTrackFactory_Factory.create(provideApplicationContextProvider);
        this.gFClientProvider = GFClient_Factory.create(provideApplicationContextProvider, provideConfigurationSetProvider);
        // The VoIP controller factory uses the shared EventBus, device ID, configuration set and
        // analytics dispatcher. Its audio receiver, track factory and GF client are unscoped and
        // fresh per controller factory.
        this.hybridVoipCallControllerFactoryProvider = HybridVoipCallControllerFactory_Factory.create(provideVoipCallAudioIntentRecieverProvider, provideAnalyticsDispatcherProvider, audioTrackFactoryProvider, gFClientProvider, eventBusProvider, provideDeviceIdProvider, provideConfigurationSetProvider, provideApplicationContextProvider);
        this.voipProxyProvider = VoipProxy_Factory.create(hybridVoipCallControllerFactoryProvider, provideConfigurationSetProvider, mdnProvider);
        // ConnectivityInfoFetcher is created inline, so each connectivity proxy gets its own
        // fetcher.
        this.networkConnectivityProxyProvider = NetworkConnectivityProxy_Factory.create(ConnectivityInfoFetcher_Factory.create(), provideApplicationContextProvider);
        // Retail registration shares the job manager through an unscoped executor and reads the
        // device ID.
        this.retailDeviceRegistratorProvider = RetailDeviceRegistrator_Factory.create(provideJobExecutorProvider, provideDeviceIdProvider);
    }

}
