package com.renratro.solutohome.di.component;

import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.analytics.AnalyticsWriter;
import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.authentication.TokenOptions;
import com.renratro.authentication.interfaces.AuthenticationApi;
import com.renratro.authentication.interfaces.OAuthTokenStore;
import com.renratro.authentication.interfaces.PayloadStore;
import com.renratro.authentication.interfaces.RegistrationStore;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.renratro.screenshare.connection.ConnectionStreamFactory;
import com.renratro.screenshare.control.InputInjector;
import com.renratro.screenshare.control.KeyEventInjector;
import com.renratro.screenshare.control.RemoteControlChecker;
import com.renratro.screenshare.control.TouchEventInjector;
import com.renratro.screenshare.drawonscreen.DrawHandler;
import com.renratro.solutohome.LocaleSupportProxy;
import com.renratro.solutohome.MainActivityProvider;
import com.renratro.solutohome.OnboardingProxy;
import com.renratro.solutohome.PowerConnectedReceiver;
import com.renratro.solutohome.PowerDisconnectedReceiver;
import com.renratro.solutohome.account.AccountDetailsApi;
import com.renratro.solutohome.account.AccountPiiApi;
import com.renratro.solutohome.analytics.AnalyticEventsCache;
import com.renratro.solutohome.analytics.AnalyticsListenerApi;
import com.renratro.solutohome.analytics.AnalyticsProxy;
import com.renratro.solutohome.analytics.JobAnalyticsWriter;
import com.renratro.solutohome.applications.InstallAppService;
import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppenderConfiguration;
import com.renratro.solutohome.audit.loggingApi.LoggingApi;
import com.renratro.solutohome.audit.loggingApi.LoggingApiAppender;
import com.renratro.solutohome.audit.loggingApi.LoggingEventParser;
import com.renratro.solutohome.audit.loggingApi.PIISanitizer;
import com.renratro.solutohome.audit.monitoring.MonitoringApi;
import com.renratro.solutohome.authentication.KeyStoreWrapper;
import com.renratro.solutohome.authentication.KeyStoreWrapperFileBased;
import com.renratro.solutohome.authentication.OAuthParamsFactory;
import com.renratro.solutohome.authentication.OAuthTokenFetcher;
import com.renratro.solutohome.bootstrap.EventBusListenersInitializer;
import com.renratro.solutohome.bootstrap.FeatureLifecycleTriggersInitializer;
import com.renratro.solutohome.bootstrap.LogInitializer;
import com.renratro.solutohome.car.CarConnector;
import com.renratro.solutohome.car.CarDeviceApi;
import com.renratro.solutohome.car.CarProxy;
import com.renratro.solutohome.car.CarTelemetryListenerApi;
import com.renratro.solutohome.contactSupport.call.HybridVoipCallControllerFactory;
import com.renratro.solutohome.contactSupport.call.audio.VoipCallAudioIntentReciever;
import com.renratro.solutohome.contactSupport.contactSupportNotifications.PendingIntentGetter;
import com.renratro.solutohome.conversation.ConversationHistoryApi;
import com.renratro.solutohome.conversation.ExpandedImageRetriever;
import com.renratro.solutohome.deviceGroup.DeviceGroupApi;
import com.renratro.solutohome.deviceGroup.PairDevicesProxy;
import com.renratro.solutohome.deviceGroup.jobs.PairDevicesJob;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.externalrequests.ExternalRequestHandler;
import com.renratro.solutohome.featureLifecycleTriggers.FeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.PairDevicesByDeepLinkTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.PushNotificationIdUpdateFeatureLifecycleTrigger;
import com.renratro.solutohome.friendlyName.FriendlyNameApi;
import com.renratro.solutohome.gcm.GcmRegistrar;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.gcm.InstanceIDUpdateListenerService;
import com.renratro.solutohome.gcm.NotificationBadgeCountHandler;
import com.renratro.solutohome.gcm.NotificationRemover;
import com.renratro.solutohome.gcm.badgeCalculators.NotificationBadgeCalculator;
import com.renratro.solutohome.getStarted.DeviceGetStartedApi;
import com.renratro.solutohome.getStarted.DeviceGetStartedHandler;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.livesession.LiveSessionCallNotificationHandler;
import com.renratro.solutohome.nativeModules.NativeModulesPackage;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.network.NetworkConnectivityProxy;
import com.renratro.solutohome.registration.DeviceIdentifier;
import com.renratro.solutohome.registration.DeviceRegistrar;
import com.renratro.solutohome.registration.DeviceRegistrationApi;
import com.renratro.solutohome.registration.DeviceRegistrationUpdateApi;
import com.renratro.solutohome.registration.PushNotificationIdUpdateModelCreator;
import com.renratro.solutohome.registration.PushNotificationIdUpdateService;
import com.renratro.solutohome.registration.PushNotificationIdUpdator;
import com.renratro.solutohome.registration.ReceiverEnabler;
import com.renratro.solutohome.retail.apis.RetailDeviceRegistrationApi;
import com.renratro.solutohome.retail.apis.RetailImageApi;
import com.renratro.solutohome.retail.apis.RetailTokenGenerationApi;
import com.renratro.solutohome.retail.apis.SolutionHubUrlRetriever;
import com.renratro.solutohome.retail.jobs.OnlinePurchaseRegistrationJob;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.TelemetryListenerApi;
import com.renratro.solutohome.telemetry.TelemetrySender;
import com.renratro.solutohome.telemetry.periodic.batterysampling.PeriodicBatterySamplingScheduler;
import com.renratro.solutohome.telephony.IsoCountryCodeRetriever;
import com.renratro.solutohome.telephony.SimInfoProvider;
import com.renratro.solutohome.timeline.LaunchInfoListener;
import com.renratro.solutohome.timeline.MainActivity;
import com.renratro.solutohome.util.NotificationsProvider;
import com.renratro.solutohome.util.PersistentChangeDetector;
import com.renratro.solutohome.util.RepeatingAlarmScheduler;
import com.renratro.solutohome.util.location.CountryCodeService;
import com.renratro.solutohome.util.location.CountryDetector;
import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.locale.LocaleInfoProvider;
import com.renratro.telemetrycollection.collectors.locale.LocaleSupportService;
import com.renratro.telemetrycollection.collectors.locale.LocaleTelemetryCollector;
import com.renratro.telemetrycollection.collectors.lockscreen.LockScreenTelemetryCollector;
import com.renratro.telemetrycollection.collectors.shared.wifi.LatestAccessPointScanRetriever;
import com.datatheorem.android.trustkit.TrustKit;
import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.apache.oltu.oauth2.client.HttpClient;

import rx.functions.Func0;

/**
 * Root object graph for the app, reached through the AppComponent interface. Every field is a
 * private, non-final Provider or MembersInjector with no initializer, so each stays null until
 * assigned. Calling get or injectMembers on one before then throws a NullPointerException. Several
 * fields share a declared type and differ only by name, so the compiler will not catch one being
 * wired or read in place of another.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RetailDeviceRegistrationApi> provideRetailDeviceRegistrationApiProvider;

  /**
   * Two DeviceRegistrationApi providers exist, an authenticated one and an anonymous one. Both
   * have the same type, so the field name is the only thing that decides which variant a caller
   * gets. Keep the pairing intact when renaming or reordering.
   */
  private Provider<DeviceRegistrationApi> provideAuthenticatedDeviceRegistrationApiProvider;

  private Provider<DeviceRegistrationApi> provideAnonymousDeviceRegistrationApiProvider;

  /**
   * Same split as the registration APIs: two AccountDetailsApi providers that differ only by field
   * name. Swapping them still compiles.
   */
  private Provider<AccountDetailsApi> provideAuthenticatedAccountDetailsApiProvider;

  private Provider<AccountDetailsApi> provideAnonymousAccountDetailsApiProvider;

  private Provider<DeviceRegistrar> provideDeviceRegistrarProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<ConfigurationSet> provideConfigurationSetProvider;

  private Provider<OAuthParamsFactory> oAuthParamsFactoryProvider;

  private Provider<DeviceIdentifier> provideDeviceIdentifierProvider;

  private Provider<LoggingEventParser> loggingEventParserProvider;

  private Provider<NetworkConnectivityProxy> networkConnectivityProxyProvider;

  private Provider<MainActivityProvider> mainActivityProvider;

  /**
   * A MembersInjector does not construct anything. It fills the injectable members of an instance
   * that already exists and is passed to injectMembers. The other MembersInjector fields below
   * follow the same rule for receivers, services, the activity and jobs.
   */
  private MembersInjector<InstanceIDUpdateListenerService> instanceIDUpdateListenerServiceMembersInjector;

  private Provider<NotificationBadgeCountHandler> notificationBadgeCountHandlerProvider;

  private MembersInjector<NotificationRemover> notificationRemoverMembersInjector;

  private Provider<JobManager> provideJobManagerProvider;

  private Provider<JobAnalyticsWriter> jobAnalyticsWriterProvider;

  private Provider<HybridVoipCallControllerFactory> hybridVoipCallControllerFactoryProvider;

  private Provider<AppStorage> provideAppStorageProvider;

  private Provider<PayloadStore> provideAppStoragePayloadStoreProvider;

  private Provider<OAuthTokenFetcher> oAuthTokenFetcherProvider;

  /**
   * LiveSessionCallNotificationHandler has both a MembersInjector here and a Provider on the next
   * field. It can be filled in after someone else builds it, or obtained directly from the graph.
   * The two paths are separate fields and must both be assigned before use.
   */
  private MembersInjector<LiveSessionCallNotificationHandler> liveSessionCallNotificationHandlerMembersInjector;

  private Provider<LiveSessionCallNotificationHandler> liveSessionCallNotificationHandlerProvider;

  private MembersInjector<PowerConnectedReceiver> powerConnectedReceiverMembersInjector;

  private MembersInjector<PowerDisconnectedReceiver> powerDisconnectedReceiverMembersInjector;

  private MembersInjector<InstallAppService> installAppServiceMembersInjector;

  private Provider<MdnProvider> mdnProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<PersistentChangeDetector> persistentChangeDetectorProvider;

  private Provider<NotificationsProvider> notificationsProvider;

  private Provider<PendingIntentGetter> pendingIntentGetterProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<CountryDetector> provideCountryDetectorProvider;

  private Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider;

  private Provider<MonitoringApi> provideMonitoringApiProvider;

  private Provider<TouchEventInjector> provideTouchEventInjectorProvider;

  /**
   * The concrete KeyStoreWrapperFileBased provider and the KeyStoreWrapper provider on the next
   * field are distinct fields. Nothing in this class makes them return the same object.
   */
  private Provider<KeyStoreWrapperFileBased> keyStoreWrapperFileBasedProvider;

  private Provider<KeyStoreWrapper> provideKeyStoreWrapperProvider;

  private Provider<TokenOptions> provideTokenOptionsProvider;

  private Provider<OAuthTokenStore> provideOAuthTokenStoreProvider;

  private Provider<CarProxy> provideCarProxyProvider;

  private Provider<CarConnector> provideCarConnectorProvider;

  private Provider<RegistrationStore> provideRegistrationStoreProvider;

  private Provider<InputInjector> provideInputInjectorProvider;

  private Provider<JobExecutor> provideJobExecutorProvider;

  private Provider<SolutionHubUrlRetriever> provideSolutionHubUrlRetrieverProvider;

  private Provider<CountryCodeService> provideCountryCodeServiceProvider;

  private Provider<LaunchInfoListener> launchInfoListenerProvider;

  private Provider<OnboardingProxy> onboardingProxyProvider;

  private Provider<NativeModulesPackage> nativeModulesPackageProvider;

  private Provider<LocaleSupportProxy> localeSupportProxyProvider;

  private Provider<LocaleSupportService> localeSupportServiceProvider;

  private Provider<LocaleInfoProvider> localeInfoProvider;

  /**
   * There are two locale collector providers: this one is typed as the concrete
   * LocaleTelemetryCollector, and provideLocaleTelemetryCollectorProvider is typed as
   * TelemetryCollector. They are separate fields, so code that needs the concrete type must use
   * this one.
   */
  private Provider<LocaleTelemetryCollector> localeTelemetryCollectorProvider;

  private MembersInjector<PairDevicesJob> pairDevicesJobMembersInjector;

  private Provider<WifiManager> provideWifiManagerProvider;

  private Provider<LatestAccessPointScanRetriever> latestAccessPointScanRetrieverProvider;

  private Provider<PairDevicesProxy> pairDevicesProxyProvider;

  private Provider<DeviceGroupApi> provideDeviceGroupingApiProvider;

  private Provider<AnalyticsListenerApi> provideAnalyticsListenerApiProvider;

  private Provider<AnalyticEventsCache> provideAnalyticsEventCacheProvider;

  /**
   * From here through provideIsAutomaticTestsFilterProvider, every field is a Provider of
   * AnalyticsContextFilter. Seventeen filters share one type and are told apart only by name.
   * Adding or removing a filter means adding or removing a field here as well.
   */
  private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;

  private Provider<AnalyticsContextFilter> provideDeviceVendorFilterProvider;

  private Provider<AnalyticsContextFilter> provideAgentLocaleFilterProvider;

  private Provider<AnalyticsContextFilter> provideAppVersionFilterProvider;

  private Provider<AnalyticsContextFilter> provideCarrierNameFilterProvider;

  private Provider<AnalyticsContextFilter> provideDeviceIDFilterProvider;

  private Provider<AnalyticsContextFilter> provideDeviceLocaleFilterProvider;

  private Provider<AnalyticsContextFilter> provideDeviceModelFilterProvider;

  private Provider<AnalyticsContextFilter> provideDeviceOSTypeFilterProvider;

  private Provider<AnalyticsContextFilter> provideDeviceOSVersionFilterProvider;

  private Provider<AnalyticsContextFilter> provideFormFactorFilterProvider;

  private Provider<AnalyticsContextFilter> provideInterfaceFilterProvider;

  private Provider<AnalyticsContextFilter> provideLocalTimeFilterProvider;

  private Provider<AnalyticsContextFilter> provideSIMFilterProvider;

  private Provider<AnalyticsContextFilter> provideSimCarrierFilterProvider;

  private Provider<AnalyticsContextFilter> provideSourceFilterProvider;

  private Provider<AnalyticsContextFilter> provideTimeFilterProvider;

  private Provider<AnalyticsContextFilter> provideTimelineEnabledProvider;

  private Provider<AnalyticsContextFilter> provideIsAutomaticTestsFilterProvider;

  private Provider<AnalyticsProxy> provideBridgeAnalyticsProvider;

  /**
   * Provides the whole list of feature lifecycle triggers in one get call. The individual trigger
   * providers further down are separate fields, and nothing here ties them to this list.
   */
  private Provider<List<FeatureLifecycleTrigger>> provideFeatureLifecycleTriggersProvider;

  private MembersInjector<OnlinePurchaseRegistrationJob> onlinePurchaseRegistrationJobMembersInjector;

  private Provider<EnvironmentContext> provideEnvironmentContextProvider;

  private Provider<LoggingApi> provideLoggingApiProvider;

  private Provider<PIISanitizer> providePIISanitizerProvider;

  private Provider<AnalyticsWriter> provideAnalyticsWriterProvider;

  private Provider<LoggingApiAppender> provideLoggingApiAppenderProvider;

  private Provider<EventBusListenersInitializer> provideBootstrappersProvider;

  private Provider<TelemetrySender> provideTelemetrySenderProvider;

  /**
   * The map values are Func0 factories, not handler instances. A GcmRequestHandler comes into
   * being only when the Func0 stored under its String key is called. A key that is missing from
   * the map yields null from Map.get, not a handler.
   */
  private Provider<Map<String, Func0<GcmRequestHandler>>> provideHandlersProvider;

  private Provider<LogInitializer> provideLogInitializerProvider;

  /**
   * Like the trigger list, request handlers and badge calculators are each handed out as a single
   * List from one provider.
   */
  private Provider<List<ExternalRequestHandler>> provideRequestHandlersProvider;

  private Provider<List<NotificationBadgeCalculator>> provideNotificationBadgeCalculatorsProvider;

  private Provider<HttpClient> provideHttpClientProvider;

  private Provider<ReceiverEnabler> provideReceiverEnablerProvider;

  private Provider<DangerousPermissionsStateGetter> provideDangerousPermissionsStateProvider;

  private Provider<RemoteControlChecker> provideInputInjectionCheckerProvider;

  private Provider<VoipCallAudioIntentReciever> provideVoipCallAudioIntentRecieverProvider;

  private Provider<DeviceGetStartedHandler> provideDeviceGetStartedHandlerProvider;

  private Provider<ConversationHistoryApi> provideConversationHistoryApiProvider;

  private Provider<ExpandedImageRetriever> provideImageRetriverProvider;

  private Provider<DrawHandler> provideDrawHandlerProvider;

  private Provider<GcmRegistrar> provideGcmRegistrarProvider;

  private Provider<FeatureLifecycleTriggersInitializer> provideFeatureLifecycleTriggersInitializerProvider;

  /**
   * Many fields from here on are Provider<TelemetryCollector>: data usage, wifi, battery samples,
   * lock screen, settings, dangerous permissions, OS, timezone, system apps, storage, apps,
   * draw-on-other-apps, locale, account mail and agent version. Since they all share one type, the
   * name alone selects the collector.
   */
  private Provider<TelemetryCollector> provideDataUsageTelemetryCollectorProvider;

  private Provider<TelemetryCollector> provideWifiTelemetryCollectorProvider;

  private Provider<TelemetryCollector> provideBatterySamplesTelemetryCollectorProvider;

  private Provider<PeriodicBatterySamplingScheduler> periodicBatterySamplingSchedulerProvider;

  private Provider<RepeatingAlarmScheduler> provideRepeatingAlarmSchedulerProvider;

  private Provider<TelephonyManager> provideTelephonyManagerProvider;

  private Provider<IsoCountryCodeRetriever> isoCountryCodeRetrieverProvider;

  private Provider<SimInfoProvider> provideSimInfoProvider;

  private Provider<TelemetryCollector> provideLockScreenTelemetryCollectorProvider;

  /**
   * The lock screen collector has two fields. One is typed as TelemetryCollector, and this one is
   * typed as the concrete LockScreenTelemetryCollector. Each is assigned and read independently.
   */
  private Provider<LockScreenTelemetryCollector> lockScreenTelemetryCollectorProvider;

  private Provider<TelemetryCollector> provideSettingsTelemetryCollectorProvider;

  private Provider<TelemetryCollector> provideDangerousPermissionsTelemetryCollectorProvider;

  private Provider<TelemetryCollector> provideOsTelemetryCollectorProvider;

  private Provider<TelemetryCollector> provideTimezoneTelemetryCollectorProvider;

  private Provider<RetailTokenGenerationApi> provideRetailTokenGenerationApiProvider;

  private Provider<RetailImageApi> provideRetailImageApiProvider;

  private Provider<PushNotificationIdUpdator> pushNotificationIdUpdatorProvider;

  private Provider<TelemetryCollector> provideSystemAppsTelemetryCollectorProvider;

  private MembersInjector<PushNotificationIdUpdateService> pushNotificationIdUpdateServiceMembersInjector;

  private Provider<PushNotificationIdUpdateModelCreator> pushNotificationIdUpdateModelCreatorProvider;

  private Provider<TelemetryCollector> provideStorageTelemetryCollectorProvider;

  private Provider<TelemetryCollector> provideAppsTelemetryCollectorProvider;

  private Provider<TelemetryCollector> provideDrawOnOtherAppsTelemetryCollectorProvider;

  private Provider<PushNotificationIdUpdateFeatureLifecycleTrigger> pushNotificationIdUpdateFeatureLifecycleTriggerProvider;

  private Provider<TelemetryCollector> provideLocaleTelemetryCollectorProvider;

  private Provider<TelemetryListenerApi> provideTelemetryListenerApiProvider;

  /**
   * There are two TelemetrySender providers, the general one and this car one. They share a type,
   * so each consumer is bound by field name alone.
   */
  private Provider<TelemetrySender> provideCarTelemetrySenderProvider;

  private Provider<TelemetryCollector> provideAccountMailTelemetryCollectorProvider;

  /**
   * The car telemetry listener is a different type from TelemetryListenerApi, so it cannot be
   * substituted for the general listener by mistake.
   */
  private Provider<CarTelemetryListenerApi> provideCarTelemetryListenerApiProvider;

  private Provider<KeyEventInjector> provideKeyEventInjectorProvider;

  private Provider<PairDevicesByDeepLinkTrigger> pairDevicesByDeepLinkTriggerProvider;

  private Provider<TelemetryCollector> provideAgentVersionTelemetryCollectorProvider;

  private Provider<DeviceIdProvider> provideDeviceIdProvider;

  private Provider<FriendlyNameApi> provideFriendlyNameApiProvider;

  /**
   * The event bus is held as the concrete PublishSubjectAppEventBus type rather than an interface,
   * so callers that read this field depend on that class directly.
   */
  private Provider<PublishSubjectAppEventBus> provideAppEventBusProvider;

  private Provider<AccountPiiApi> provideAccountPiiApiProvider;

  private Provider<AuthenticationApi> provideAuthenticationApiProvider;

  private Provider<CarDeviceApi> provideCarApiProvider;

  private Provider<ConnectionStreamFactory> provideConnectionStreamFactoryProvider;

  private Provider<DeviceGetStartedApi> provideDeviceGetStartedApiProvider;

  private Provider<DeviceRegistrationUpdateApi> provideDeviceRegistrationUpdateApiProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  /**
   * The Crashlytics appender configuration is reached through a field named for stack trace
   * removal. Look it up by this name, not by its type.
   */
  private Provider<CrashlyticsAppenderConfiguration> provideStackTraceRemovalConfigurationProvider;

  private Provider<TrustKit> provideTrustKitProvider;
}
