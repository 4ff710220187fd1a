package com.renratro.solutohome.di.component;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.authentication.AuthenticationPayload;
import com.renratro.authentication.AuthenticationPayload_Factory;
import com.renratro.authentication.PasswordGenerator_Factory;
import com.renratro.authentication.PasswordOAuthTokenRetriever;
import com.renratro.authentication.PasswordOAuthTokenRetriever_Factory;
import com.renratro.screenshare.control.RemoteControlHandler_Factory;
import com.renratro.solutohome.ApplicationInfoProxy;
import com.renratro.solutohome.CarrierAppNameProxy;
import com.renratro.solutohome.FormFactorProxy;
import com.renratro.solutohome.HomeWidgetService;
import com.renratro.solutohome.HomeWidgetService_MembersInjector;
import com.renratro.solutohome.HybridLogger_Factory;
import com.renratro.solutohome.LocaleSupportProxy;
import com.renratro.solutohome.MainActivityProvider;
import com.renratro.solutohome.OnboardingProxy;
import com.renratro.solutohome.TestingOptionsProxy_Factory;
import com.renratro.solutohome.WidgetActivity_MembersInjector;
import com.renratro.solutohome.account.AccountDetailsApi;
import com.renratro.solutohome.account.AccountDetailsService;
import com.renratro.solutohome.account.AccountDetailsService_MembersInjector;
import com.renratro.solutohome.applications.InstallAppService;
import com.renratro.solutohome.applications.InstallAppService_MembersInjector;
import com.renratro.solutohome.authentication.AppStorageRegistrationStore;
import com.renratro.solutohome.authentication.AppStorageRegistrationStore_Factory;
import com.renratro.solutohome.authentication.AuthenticationModule_ProvideAppStoragePayloadStoreFactory;
import com.renratro.solutohome.authentication.AuthenticationModule_ProvideHttpClientFactory;
import com.renratro.solutohome.authentication.AuthenticationModule_ProvideKeyStoreWrapperFactory;
import com.renratro.solutohome.authentication.AuthenticationModule_ProvideOAuthTokenStoreFactory;
import com.renratro.solutohome.authentication.AuthenticationModule_ProvideRegistrationStoreFactory;
import com.renratro.solutohome.authentication.AuthenticationModule_ProvideTokenOptionsFactory;
import com.renratro.solutohome.authentication.AuthenticationProxy;
import com.renratro.solutohome.authentication.AuthenticationProxy_Factory;
import com.renratro.solutohome.authentication.AuthenticationStatus;
import com.renratro.solutohome.authentication.AuthenticationStatus_Factory;
import com.renratro.solutohome.authentication.InMemoryTokenStore_Factory;
import com.renratro.solutohome.authentication.KeyStoreWrapperFileBased;
import com.renratro.solutohome.authentication.KeyStoreWrapperFileBased_Factory;
import com.renratro.solutohome.authentication.OAuthParamsFactory;
import com.renratro.solutohome.authentication.OAuthParamsFactory_Factory;
import com.renratro.solutohome.authentication.OAuthTokenFetcher;
import com.renratro.solutohome.authentication.OAuthTokenFetcher_Factory;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions_Factory;
import com.renratro.solutohome.car.CarModule_ProvideCarTelemetrySenderFactory;
import com.renratro.solutohome.car.CarService;
import com.renratro.solutohome.car.CarService_MembersInjector;
import com.renratro.solutohome.configuration.ConfigurationProxy;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.contactSupport.call.CallControllerFactory;
import com.renratro.solutohome.contactSupport.call.CallControllerFactory_Factory;
import com.renratro.solutohome.contactSupport.call.sounds.ButtonClickSoundPlayer;
import com.renratro.solutohome.contactSupport.call.sounds.ButtonClickSoundPlayer_Factory;
import com.renratro.solutohome.contactSupport.views.CallProxy;
import com.renratro.solutohome.contactSupport.views.CallProxy_Factory;
import com.renratro.solutohome.contactSupport.views.CarrierAppLauncher;
import com.renratro.solutohome.deviceGroup.PairDevicesProxy;
import com.renratro.solutohome.deviceGroup.PairDevicesProxy_Factory;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule_ProvideAnonymousDeviceRegistrationApiFactory;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule_ProvideAuthenticatedDeviceRegistrationApiFactory;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule_ProvideDeviceGetStartedHandlerFactory;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule_ProvideDeviceIdentifierFactory;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule_ProvideDeviceRegistrarFactory;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule_ProvideDeviceRegistrationUpdateApiFactory;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule_ProvideGcmRegistrarFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideAnonymousAccountDetailsApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideAuthenticatedAccountDetailsApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideCarApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideCarTelemetryListenerApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideDeviceGetStartedApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideMonitoringApiFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideSolutionHubUrlRetrieverFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideAccountMailTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideAgentVersionTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideAppsTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideBatterySamplesTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideDangerousPermissionsTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideDataUsageTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideDrawOnOtherAppsTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideOsTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideSettingsTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideStorageTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideSystemAppsTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideTimezoneTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideWifiTelemetryCollectorFactory;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.EventBus_Factory;
import com.renratro.solutohome.gcm.NotificationRemover;
import com.renratro.solutohome.gcm.NotificationRemover_MembersInjector;
import com.renratro.solutohome.getStarted.DeviceGetStartedService;
import com.renratro.solutohome.getStarted.DeviceGetStartedService_MembersInjector;
import com.renratro.solutohome.getStarted.GetStartedClickedController;
import com.renratro.solutohome.identity.HardwareIdProvider;
import com.renratro.solutohome.identity.HardwareIdProvider_Factory;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.network.NetworkConnectivityProxy;
import com.renratro.solutohome.permissions.AppPermissionsProxy;
import com.renratro.solutohome.permissions.AppPermissionsProxy_Factory;
import com.renratro.solutohome.permissions.DangerousPermissionRequestManager;
import com.renratro.solutohome.permissions.DangerousPermissionRequestManager_Factory;
import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.registration.DeviceIdentificationService;
import com.renratro.solutohome.registration.DeviceIdentificationService_MembersInjector;
import com.renratro.solutohome.registration.DeviceRegistrationApi;
import com.renratro.solutohome.registration.DeviceRegistrationApiModelCreator;
import com.renratro.solutohome.registration.DeviceRegistrationApiModelCreator_Factory;
import com.renratro.solutohome.registration.DeviceRegistrationService;
import com.renratro.solutohome.registration.DeviceRegistrationService_MembersInjector;
import com.renratro.solutohome.registration.GcmLifetimeSynchronizer;
import com.renratro.solutohome.registration.GcmLifetimeSynchronizer_Factory;
import com.renratro.solutohome.registration.GcmTokenProvider;
import com.renratro.solutohome.registration.GcmTokenProvider_Factory;
import com.renratro.solutohome.registration.PushNotificationIdUpdateModelCreator_Factory;
import com.renratro.solutohome.registration.PushNotificationIdUpdateService_MembersInjector;
import com.renratro.solutohome.registration.PushNotificationIdUpdator_Factory;
import com.renratro.solutohome.retail.RetailTokenGenerator_Factory;
import com.renratro.solutohome.retail.SolutionHubRegistrationProxy_Factory;
import com.renratro.solutohome.retail.SolutionHubUrlRetrieverWrapper_Factory;
import com.renratro.solutohome.screenshare.ScreenShareActivity_MembersInjector;
import com.renratro.solutohome.screenshare.ScreenShareModule_ProvideConnectionStreamFactoryFactory;
import com.renratro.solutohome.screenshare.ScreenShareModule_ProvideDrawHandlerFactory;
import com.renratro.solutohome.screenshare.ScreenShareModule_ProvideInputInjectionCheckerFactory;
import com.renratro.solutohome.screenshare.ScreenShareModule_ProvideInputInjectorFactory;
import com.renratro.solutohome.screenshare.ScreenShareModule_ProvideKeyEventInjectorFactory;
import com.renratro.solutohome.screenshare.ScreenShareModule_ProvideTouchEventInjectorFactory;
import com.renratro.solutohome.screenshare.ScreenShareServiceStarter_Factory;
import com.renratro.solutohome.screenshare.ScreenShareService_MembersInjector;
import com.renratro.solutohome.screenshare.notification.ScreenShareNotificationHandler_MembersInjector;
import com.renratro.solutohome.storage.AppStorageProxy;
import com.renratro.solutohome.timeline.LaunchInfoListener;
import com.renratro.solutohome.timeline.LaunchInfoListener_Factory;
import com.renratro.solutohome.util.BackButtonProxy;
import com.renratro.solutohome.util.BridgeServicesInitializer;
import com.renratro.solutohome.util.BridgeServicesInitializer_Factory;
import com.renratro.solutohome.util.DeviceInfoProxy;
import com.renratro.solutohome.util.ReactNativeCurrentSceneNameProxy_Factory;
import com.renratro.solutohome.webViewBridge.ReactNativeWebViewNavigationProxy_Factory;
import com.renratro.telemetrycollection.collectors.ReflectionExternalStoragePathProvider_Factory;
import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.account.AccountMailTelemetryCollector;
import com.renratro.telemetrycollection.collectors.account.AccountMailTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.agentVersion.AgentVersionTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.apps.AppsInformationRetriever;
import com.renratro.telemetrycollection.collectors.apps.AppsInformationRetriever_Factory;
import com.renratro.telemetrycollection.collectors.apps.AppsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.apps.AppsTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.apps.SystemAppsTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.battery.BatterySamplesTelemetryCollector;
import com.renratro.telemetrycollection.collectors.battery.BatterySamplesTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplesRepository;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplesRepository_Factory;
import com.renratro.telemetrycollection.collectors.dataUsage.DataUsageTelemetryCollector;
import com.renratro.telemetrycollection.collectors.dataUsage.DataUsageTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.os.OsTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.permissions.DangerousPermissionsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.permissions.DangerousPermissionsTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.permissions.DrawOnOtherAppsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.permissions.DrawOnOtherAppsTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.settings.SettingsTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.shared.bluetooth.bluetooth.BluetoothDataRetriever_Factory;
import com.renratro.telemetrycollection.collectors.shared.screenBrightness.ScreenBrightnessRetriever_Factory;
import com.renratro.telemetrycollection.collectors.shared.wifi.LatestAccessPointScanRetriever;
import com.renratro.telemetrycollection.collectors.shared.wifi.LatestAccessPointScanRetriever_Factory;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiConfiguredNetworkRetriever_Factory;
import com.renratro.telemetrycollection.collectors.storage.StorageAPIWrapper_Factory;
import com.renratro.telemetrycollection.collectors.storage.StorageTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.timezone.TimezoneTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.wifi.WifiTelemetryCollector_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wires the application's object graph. Each Provider field yields one binding on demand, and each
 * MembersInjector field fills the injected fields of an object the platform creates itself, such
 * as a service, activity or widget. A binding passed to DoubleCheck.provider is built once per
 * component and then reused. Every other binding builds a new object on each get().
 */
public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<AccountDetailsService> accountDetailsServiceMembersInjector;

  private Provider<AccountMailTelemetryCollector> accountMailTelemetryCollectorProvider;

  private Provider<AppPermissionsProxy> appPermissionsProxyProvider;

  private Provider<AppStorageProxy> appStorageProxyProvider;

  private Provider<AppStorageRegistrationStore> appStorageRegistrationStoreProvider;

  private Provider<ApplicationInfoProxy> applicationInfoProxyProvider;

  private Provider<AppsInformationRetriever> appsInformationRetrieverProvider;

  private Provider<AppsTelemetryCollector> appsTelemetryCollectorProvider;

  private Provider<AuthenticationPayload> authenticationPayloadProvider;

  private Provider<AuthenticationProxy> authenticationProxyProvider;

  private Provider<AuthenticationStatus> authenticationStatusProvider;

  private Provider<BackButtonProxy> backButtonProxyProvider;

  private Provider<BatterySamplesRepository> batterySamplesRepositoryProvider;

  private Provider<BatterySamplesTelemetryCollector> batterySamplesTelemetryCollectorProvider;

  private Provider<BranchDeepLinkService> branchDeepLinkServiceProvider;

  private Provider<BridgeServicesInitializer> bridgeServicesInitializerProvider;

  private Provider<ButtonClickSoundPlayer> buttonClickSoundPlayerProvider;

  private Provider<CallControllerFactory> callControllerFactoryProvider;

  private Provider<CallProxy> callProxyProvider;

  private MembersInjector<CarService> carServiceMembersInjector;

  private Provider<CarrierAppLauncher> carrierAppLauncherProvider;

  private Provider<CarrierAppNameProxy> carrierAppNameProxyProvider;

  private Provider<ConfigurationProxy> configurationProxyProvider;

  private Provider<ConfigurationRefresher> configurationRefresherProvider;

  private Provider<DangerousPermissionRequestManager> dangerousPermissionRequestManagerProvider;

  private Provider<DangerousPermissionsTelemetryCollector>
      dangerousPermissionsTelemetryCollectorProvider;

  private Provider<DataUsageTelemetryCollector> dataUsageTelemetryCollectorProvider;

  private MembersInjector<DeviceGetStartedService> deviceGetStartedServiceMembersInjector;

  private MembersInjector<DeviceIdentificationService> deviceIdentificationServiceMembersInjector;

  private Provider<DeviceInfoProxy> deviceInfoProxyProvider;

  private Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider;

  private MembersInjector<DeviceRegistrationService> deviceRegistrationServiceMembersInjector;

  private Provider<DrawOnOtherAppsTelemetryCollector> drawOnOtherAppsTelemetryCollectorProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * This holds com.renratro.solutohome.EventBus, which is a different type from the
   * eventBus.EventBus held by eventBusProvider. Keep the two apart when wiring consumers, because
   * both have the same simple name.
   */
  private Provider<com.renratro.solutohome.EventBus> eventBusProvider2;

  private Provider<FormFactorProxy> formFactorProxyProvider;

  private Provider<GcmLifetimeSynchronizer> gcmLifetimeSynchronizerProvider;

  private Provider<GcmTokenProvider> gcmTokenProvider;

  private Provider<GetStartedClickedController> getStartedClickedControllerProvider;

  /**
   * The field type is Provider<HardwareIdProvider>, so get() returns a HardwareIdProvider, not a
   * further provider. The same holds for gcmTokenProvider, mainActivityProvider and mdnProvider.
   */
  private Provider<HardwareIdProvider> hardwareIdProvider;

  private MembersInjector<HomeWidgetService> homeWidgetServiceMembersInjector;

  private MembersInjector<InstallAppService> installAppServiceMembersInjector;

  private Provider<KeyStoreWrapperFileBased> keyStoreWrapperFileBasedProvider;

  private Provider<LatestAccessPointScanRetriever> latestAccessPointScanRetrieverProvider;

  private Provider<LaunchInfoListener> launchInfoListenerProvider;

  private Provider<LocaleSupportProxy> localeSupportProxyProvider;

  private Provider<MainActivityProvider> mainActivityProvider;

  private Provider<MdnProvider> mdnProvider;

  private Provider<NetworkConnectivityProxy> networkConnectivityProxyProvider;

  private MembersInjector<NotificationRemover> notificationRemoverMembersInjector;

  private Provider<OAuthParamsFactory> oAuthParamsFactoryProvider;

  private Provider<OAuthTokenFetcher> oAuthTokenFetcherProvider;

  private Provider<OnboardingProxy> onboardingProxyProvider;

  private Provider<PairDevicesProxy> pairDevicesProxyProvider;

  private Provider<PasswordOAuthTokenRetriever> passwordOAuthTokenRetrieverProvider;

  private Provider<TelemetryCollector> provideAccountMailTelemetryCollectorProvider;

  private Provider<TelemetryCollector> provideAgentVersionTelemetryCollectorProvider;

  private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;

  private Provider<AccountDetailsApi> provideAnonymousAccountDetailsApiProvider;

  private Provider<DeviceRegistrationApi> provideAnonymousDeviceRegistrationApiProvider;

  /**
   * Each create() call receives the current value of the fields it is given, not the fields
   * themselves. So every provider used as an argument must already be assigned when its line runs,
   * or the factory keeps null and fails on first get(). Fields read here but assigned nowhere in
   * this method must be non-null on entry. Moving a line below one that consumes it breaks the
   * graph without a compile error.
   */
  private void initialize2(Builder builder) {
    // This is assigned first because the bridge services initializer takes it further down.
    this.solutionHubRegistrationProxyProvider =
        SolutionHubRegistrationProxy_Factory.create(
            provideJobExecutorProvider, provideDeviceIdProvider);

    // This is not wrapped in DoubleCheck, so each get() builds a new request manager. That
    // includes the one built inside each AppPermissionsProxy.
    this.dangerousPermissionRequestManagerProvider =
        DangerousPermissionRequestManager_Factory.create(
            mainActivityProvider, provideAnalyticsDispatcherProvider);

    this.appPermissionsProxyProvider =
        AppPermissionsProxy_Factory.create(
            dangerousPermissionRequestManagerProvider,
            provideDangerousPermissionsStateProvider,
            provideSimInfoProvider);

    this.pairDevicesProxyProvider = PairDevicesProxy_Factory.create(provideAppEventBusProvider);

    this.testingOptionsProxyProvider =
        TestingOptionsProxy_Factory.create(
            provideApplicationContextProvider, provideDeviceIdProvider);

    this.retailTokenGeneratorProvider =
        RetailTokenGenerator_Factory.create(provideJobExecutorProvider, provideAppStorageProvider);

    // The HTTP client is unscoped, so every get() calls the module method again. Only the module
    // method decides whether callers share a client.
    this.provideHttpClientProvider =
        AuthenticationModule_ProvideHttpClientFactory.create(
            builder.authenticationModule, provideTrustKitProvider, provideConfigurationSetProvider);

    // This is scoped, so every AuthenticationPayload built below reads and writes the same payload
    // store, even though the payload binding itself is unscoped.
    this.provideAppStoragePayloadStoreProvider =
        DoubleCheck.provider(
            AuthenticationModule_ProvideAppStoragePayloadStoreFactory.create(
                builder.authenticationModule,
                provideApplicationContextProvider,
                provideAppStorageProvider));

    this.authenticationPayloadProvider =
        AuthenticationPayload_Factory.create(provideAppStoragePayloadStoreProvider);

    // This is unscoped, but both the registration store below and AuthenticationStatus are built
    // on it. Any state they share has to live in app storage, not in this object.
    this.appStorageRegistrationStoreProvider =
        AppStorageRegistrationStore_Factory.create(provideAppStorageProvider);

    this.provideRegistrationStoreProvider =
        AuthenticationModule_ProvideRegistrationStoreFactory.create(
            builder.authenticationModule, appStorageRegistrationStoreProvider);

    // DoubleCheck keeps one in-memory token store for the whole component. Without it, each get()
    // would return a new, empty store. The password retriever, the request authorization
    // extensions and the token fetcher would then stop seeing each other's tokens.
    this.provideOAuthTokenStoreProvider =
        DoubleCheck.provider(
            AuthenticationModule_ProvideOAuthTokenStoreFactory.create(
                builder.authenticationModule, InMemoryTokenStore_Factory.create()));

    this.provideTokenOptionsProvider =
        AuthenticationModule_ProvideTokenOptionsFactory.create(builder.authenticationModule);

    // This is unscoped, so each get() yields a new retriever. The token store and registration
    // store it holds are the shared ones.
    this.passwordOAuthTokenRetrieverProvider =
        PasswordOAuthTokenRetriever_Factory.create(
            PasswordGenerator_Factory.create(),
            provideHttpClientProvider,
            authenticationPayloadProvider,
            provideRegistrationStoreProvider,
            provideOAuthTokenStoreProvider,
            provideTokenOptionsProvider);

    this.keyStoreWrapperFileBasedProvider =
        KeyStoreWrapperFileBased_Factory.create(provideApplicationContextProvider);

    // This is scoped, so OAuthParamsFactory instances always share one key store wrapper, and the
    // file-based wrapper is created only once.
    this.provideKeyStoreWrapperProvider =
        DoubleCheck.provider(
            AuthenticationModule_ProvideKeyStoreWrapperFactory.create(
                builder.authenticationModule, keyStoreWrapperFileBasedProvider));

    this.oAuthParamsFactoryProvider =
        OAuthParamsFactory_Factory.create(
            provideConfigurationSetProvider, provideDeviceIdProvider, provideKeyStoreWrapperProvider);

    this.provideMonitoringApiProvider =
        RestAdaptersModule_ProvideMonitoringApiFactory.create(
            builder.restAdaptersModule,
            provideConfigurationSetProvider,
            dramelinErrorHandlerProvider,
            provideTrustKitProvider);

    // This must be assigned before any authenticated REST binding is built. The solution hub URL
    // retriever, both account details APIs and the authenticated device registration API all take
    // this provider.
    this.requestAuthorizationExtensionsProvider =
        RequestAuthorizationExtensions_Factory.create(
            passwordOAuthTokenRetrieverProvider,
            oAuthParamsFactoryProvider,
            provideOAuthTokenStoreProvider,
            provideMonitoringApiProvider);

    this.provideSolutionHubUrlRetrieverProvider =
        RestAdaptersModule_ProvideSolutionHubUrlRetrieverFactory.create(
            builder.restAdaptersModule,
            provideConfigurationSetProvider,
            requestAuthorizationExtensionsProvider,
            dramelinErrorHandlerProvider,
            provideTrustKitProvider);

    // The wrapper takes the retriever's provider rather than an instance, so the retriever is only
    // built when the wrapper asks for it.
    this.solutionHubUrlRetrieverWrapperProvider =
        SolutionHubUrlRetrieverWrapper_Factory.create(provideSolutionHubUrlRetrieverProvider);

    // This listener is wired to the eventBus.EventBus provider, not to eventBusProvider2. Events
    // posted on one bus are not seen by subscribers of the other.
    this.launchInfoListenerProvider = LaunchInfoListener_Factory.create(eventBusProvider);

    // This is scoped, so every CallProxy shares one call controller factory.
    this.callControllerFactoryProvider =
        DoubleCheck.provider(
            CallControllerFactory_Factory.create(provideDangerousPermissionsStateProvider));

    this.buttonClickSoundPlayerProvider =
        ButtonClickSoundPlayer_Factory.create(
            provideConfigurationSetProvider, provideApplicationContextProvider);

    this.callProxyProvider =
        CallProxy_Factory.create(
            mainActivityProvider, callControllerFactoryProvider, buttonClickSoundPlayerProvider);

    // This is scoped, so the bridge services initializer and WidgetActivity both get the same bus
    // instance. It must stay above both lines that consume it.
    this.eventBusProvider2 = DoubleCheck.provider(com.renratro.solutohome.EventBus_Factory.create());

    this.oAuthTokenFetcherProvider =
        OAuthTokenFetcher_Factory.create(
            provideConfigurationSetProvider,
            passwordOAuthTokenRetrieverProvider,
            oAuthParamsFactoryProvider);

    // This is scoped. Every AuthenticationProxy reports status through the same
    // AuthenticationStatus object.
    this.authenticationStatusProvider =
        DoubleCheck.provider(AuthenticationStatus_Factory.create(appStorageRegistrationStoreProvider));

    // This combines token fetching with the shared status. The fetcher above must be assigned
    // first.
    this.authenticationProxyProvider =
        AuthenticationProxy_Factory.create(oAuthTokenFetcherProvider, authenticationStatusProvider);

    // The arguments are positional and must follow the initializer's constructor order exactly.
    // Two neighbouring arguments of the same type can be swapped without any compile error.
    // HybridLogger, the web view navigation proxy and the current scene name proxy are built by
    // inline factories with no inputs.
    this.bridgeServicesInitializerProvider = BridgeServicesInitializer_Factory.create(this.onboardingProxyProvider, this.configurationProxyProvider, this.localeSupportProxyProvider, this.formFactorProxyProvider, this.carrierAppNameProxyProvider, this.branchDeepLinkServiceProvider, this.provideBridgeAnalyticsProvider, HybridLogger_Factory.create(), this.appStorageProxyProvider, this.deviceInfoProxyProvider, this.applicationInfoProxyProvider, this.toastProxyProvider, this.provideCarProxyProvider, this.uiEventsProxyProvider, this.backButtonProxyProvider, this.carrierAppLauncherProvider, this.voipProxyProvider, this.networkConnectivityProxyProvider, this.retailDeviceRegistratorProvider, this.solutionHubRegistrationProxyProvider, this.appPermissionsProxyProvider, this.pairDevicesProxyProvider, this.testingOptionsProxyProvider, this.retailTokenGeneratorProvider, this.solutionHubUrlRetrieverWrapperProvider, ReactNativeWebViewNavigationProxy_Factory.create(), this.launchInfoListenerProvider, this.callProxyProvider, this.eventBusProvider2, this.authenticationProxyProvider, ReactNativeCurrentSceneNameProxy_Factory.create());

    // The activity receives the initializer's provider rather than an instance, so the initializer
    // and its many proxies are only built when the activity asks for them.
    this.screenShareActivityMembersInjector = ScreenShareActivity_MembersInjector.create(this.bridgeServicesInitializerProvider);

    this.widgetActivityMembersInjector = WidgetActivity_MembersInjector.create(this.getStartedClickedControllerProvider, this.provideAnalyticsDispatcherProvider, this.provideConfigurationSetProvider, this.provideAppStorageProvider, this.configurationRefresherProvider, this.eventBusProvider2);

    this.notificationRemoverMembersInjector = NotificationRemover_MembersInjector.create(this.provideApplicationContextProvider);

    // This is scoped because one checker is shared by the service starter, the touch and key
    // injectors, and ScreenShareService. They all consult the same object.
    this.provideInputInjectionCheckerProvider = DoubleCheck.provider(ScreenShareModule_ProvideInputInjectionCheckerFactory.create(builder.screenShareModule));

    this.screenShareServiceStarterProvider = ScreenShareServiceStarter_Factory.create(this.provideApplicationContextProvider, this.provideAppStorageProvider, this.provideConfigurationSetProvider, this.provideInputInjectionCheckerProvider, this.provideAnalyticsDispatcherProvider);

    // The notification handler gets a starter provider. Each get() builds a new starter around the
    // shared checker.
    this.screenShareNotificationHandlerMembersInjector = ScreenShareNotificationHandler_MembersInjector.create(this.screenShareServiceStarterProvider);

    this.homeWidgetServiceMembersInjector = HomeWidgetService_MembersInjector.create(this.getStartedClickedControllerProvider, this.provideAnalyticsDispatcherProvider, this.provideConfigurationSetProvider);

    // The anonymous and authenticated account details APIs are separate singletons built from the
    // same inputs. The module methods alone determine how they differ.
    this.provideAnonymousAccountDetailsApiProvider =
        DoubleCheck.provider(
            RestAdaptersModule_ProvideAnonymousAccountDetailsApiFactory.create(
                builder.restAdaptersModule,
                provideApplicationContextProvider,
                restAdapterBuilderProvider,
                provideConfigurationSetProvider,
                requestAuthorizationExtensionsProvider,
                dramelinErrorHandlerProvider,
                provideTrustKitProvider));

    this.provideAuthenticatedAccountDetailsApiProvider =
        DoubleCheck.provider(
            RestAdaptersModule_ProvideAuthenticatedAccountDetailsApiFactory.create(
                builder.restAdaptersModule,
                provideApplicationContextProvider,
                restAdapterBuilderProvider,
                provideConfigurationSetProvider,
                requestAuthorizationExtensionsProvider,
                dramelinErrorHandlerProvider,
                provideTrustKitProvider));

    // The service receives both account details APIs and can choose between them. Both are scoped,
    // so repeated injections reuse the same two clients.
    this.accountDetailsServiceMembersInjector = AccountDetailsService_MembersInjector.create(this.provideAppStorageProvider, this.mdnProvider, this.provideConfigurationSetProvider, this.provideAnonymousAccountDetailsApiProvider, this.provideAuthenticatedAccountDetailsApiProvider);

    this.provideCarApiProvider =
        DoubleCheck.provider(
            RestAdaptersModule_ProvideCarApiFactory.create(
                builder.restAdaptersModule, provideApplicationContextProvider, restAdapterBuilderProvider));

    this.provideCarTelemetryListenerApiProvider =
        DoubleCheck.provider(
            RestAdaptersModule_ProvideCarTelemetryListenerApiFactory.create(
                builder.restAdaptersModule, provideApplicationContextProvider, restAdapterBuilderProvider));

    // This is scoped and built on the scoped telemetry listener API, so one sender and one
    // underlying API serve every CarService injection.
    this.provideCarTelemetrySenderProvider =
        DoubleCheck.provider(
            CarModule_ProvideCarTelemetrySenderFactory.create(
                builder.carModule, provideCarTelemetryListenerApiProvider));

    this.carServiceMembersInjector = CarService_MembersInjector.create(this.provideCarApiProvider, this.provideCarTelemetrySenderProvider, this.provideDeviceIdProvider, this.provideConfigurationSetProvider);

    // This is scoped and shared by the device identifier and the device registrar, so both talk
    // through the same API instance.
    this.provideAnonymousDeviceRegistrationApiProvider =
        DoubleCheck.provider(
            DeviceRegistrationModule_ProvideAnonymousDeviceRegistrationApiFactory.create(
                builder.deviceRegistrationModule,
                provideConfigurationSetProvider,
                dramelinErrorHandlerProvider,
                provideTrustKitProvider));

    // The identifier is unscoped. Each DeviceIdentificationService injection gets a new identifier
    // around the shared anonymous API.
    this.provideDeviceIdentifierProvider =
        DeviceRegistrationModule_ProvideDeviceIdentifierFactory.create(
            builder.deviceRegistrationModule,
            provideAnonymousDeviceRegistrationApiProvider,
            provideAppStorageProvider);

    this.deviceIdentificationServiceMembersInjector = DeviceIdentificationService_MembersInjector.create(this.provideAppStorageProvider, this.provideDeviceIdentifierProvider);

    this.provideDeviceGetStartedApiProvider =
        DoubleCheck.provider(
            RestAdaptersModule_ProvideDeviceGetStartedApiFactory.create(
                builder.restAdaptersModule,
                provideApplicationContextProvider,
                restAdapterBuilderProvider));

    this.hardwareIdProvider =
        HardwareIdProvider_Factory.create(provideDeviceIdProvider, provideAppStorageProvider);

    // This model creator is shared as a provider by the get-started handler and the registrar.
    // Each of them gets its own instance, because the binding is unscoped.
    this.deviceRegistrationApiModelCreatorProvider =
        DeviceRegistrationApiModelCreator_Factory.create(
            provideApplicationContextProvider, provideAppStorageProvider, hardwareIdProvider);

    this.provideDeviceGetStartedHandlerProvider =
        DeviceRegistrationModule_ProvideDeviceGetStartedHandlerFactory.create(
            builder.deviceRegistrationModule,
            provideAppStorageProvider,
            provideDeviceGetStartedApiProvider,
            deviceRegistrationApiModelCreatorProvider);

    this.deviceGetStartedServiceMembersInjector =
        DeviceGetStartedService_MembersInjector.create(
            provideDeviceGetStartedHandlerProvider, provideAppStorageProvider, provideAppEventBusProvider);

    // Unlike the anonymous API above, this one takes the request authorization extensions. That is
    // the only input difference between the two bindings visible here.
    this.provideAuthenticatedDeviceRegistrationApiProvider =
        DoubleCheck.provider(
            DeviceRegistrationModule_ProvideAuthenticatedDeviceRegistrationApiFactory.create(
                builder.deviceRegistrationModule,
                provideConfigurationSetProvider,
                requestAuthorizationExtensionsProvider,
                dramelinErrorHandlerProvider,
                provideTrustKitProvider));

    // The registrar receives both the anonymous and the authenticated registration API. Both must
    // be assigned before this line.
    this.provideDeviceRegistrarProvider =
        DeviceRegistrationModule_ProvideDeviceRegistrarFactory.create(
            builder.deviceRegistrationModule,
            deviceRegistrationApiModelCreatorProvider,
            provideAnonymousDeviceRegistrationApiProvider,
            provideAuthenticatedDeviceRegistrationApiProvider,
            provideAppStorageProvider,
            provideConfigurationSetProvider);

    this.deviceRegistrationServiceMembersInjector = DeviceRegistrationService_MembersInjector.create(this.provideDeviceRegistrarProvider, this.provideAppStorageProvider);

    this.provideTouchEventInjectorProvider =
        ScreenShareModule_ProvideTouchEventInjectorFactory.create(
            builder.screenShareModule,
            provideInputInjectionCheckerProvider,
            provideApplicationContextProvider);

    this.provideKeyEventInjectorProvider =
        ScreenShareModule_ProvideKeyEventInjectorFactory.create(
            builder.screenShareModule,
            provideInputInjectionCheckerProvider,
            provideApplicationContextProvider);

    // The input injector is built from the touch and key injector providers, so those two lines
    // must come first.
    this.provideInputInjectorProvider =
        ScreenShareModule_ProvideInputInjectorFactory.create(
            builder.screenShareModule, provideTouchEventInjectorProvider, provideKeyEventInjectorProvider);

    this.remoteControlHandlerProvider = RemoteControlHandler_Factory.create(this.provideInputInjectorProvider);

    this.provideDrawHandlerProvider =
        ScreenShareModule_ProvideDrawHandlerFactory.create(
            builder.screenShareModule, provideApplicationContextProvider);

    this.provideConnectionStreamFactoryProvider =
        ScreenShareModule_ProvideConnectionStreamFactoryFactory.create(
            builder.screenShareModule, provideTrustKitProvider);

    // The key event injector provider is passed here directly as well as through the remote
    // control handler. Neither binding is wrapped in DoubleCheck, so nothing here makes the
    // service's key injector the same object as the one inside the input injector.
    this.screenShareServiceMembersInjector = ScreenShareService_MembersInjector.create(this.provideAnalyticsDispatcherProvider, this.provideConfigurationSetProvider, this.remoteControlHandlerProvider, this.provideKeyEventInjectorProvider, this.provideDrawHandlerProvider, this.provideInputInjectionCheckerProvider, this.provideConnectionStreamFactoryProvider);

    this.installAppServiceMembersInjector = InstallAppService_MembersInjector.create(this.provideAnalyticsDispatcherProvider);

    this.pushNotificationIdUpdateModelCreatorProvider = PushNotificationIdUpdateModelCreator_Factory.create(this.provideAppStorageProvider);

    // This is scoped, so every push notification ID updator reuses one update API client.
    this.provideDeviceRegistrationUpdateApiProvider =
        DoubleCheck.provider(
            DeviceRegistrationModule_ProvideDeviceRegistrationUpdateApiFactory.create(
                builder.deviceRegistrationModule,
                provideApplicationContextProvider,
                restAdapterBuilderProvider));

    this.gcmTokenProvider = GcmTokenProvider_Factory.create(this.provideApplicationContextProvider);

    this.provideGcmRegistrarProvider =
        DeviceRegistrationModule_ProvideGcmRegistrarFactory.create(
            builder.deviceRegistrationModule, provideAppStorageProvider, gcmTokenProvider);

    this.gcmLifetimeSynchronizerProvider = GcmLifetimeSynchronizer_Factory.create(this.provideAppStorageProvider, this.provideConfigurationSetProvider);

    // This needs all five providers above it. Keep the model creator, update API, GCM registrar
    // and lifetime synchronizer assigned before this line.
    this.pushNotificationIdUpdatorProvider = PushNotificationIdUpdator_Factory.create(this.pushNotificationIdUpdateModelCreatorProvider, this.provideDeviceRegistrationUpdateApiProvider, this.provideAppStorageProvider, this.provideGcmRegistrarProvider, this.gcmLifetimeSynchronizerProvider);

    // The service gets the updator's provider, so each injection can build a new updator over the
    // shared update API.
    this.pushNotificationIdUpdateServiceMembersInjector = PushNotificationIdUpdateService_MembersInjector.create(this.pushNotificationIdUpdatorProvider);

    this.wifiConfiguredNetworkRetrieverProvider = WifiConfiguredNetworkRetriever_Factory.create(this.provideApplicationContextProvider);

    // wifiSettingsRetrieverProvider is read here and in the settings collector but is not assigned
    // in this method. It must already be non-null when this method starts.
    this.wifiTelemetryCollectorProvider = WifiTelemetryCollector_Factory.create(this.wifiConfiguredNetworkRetrieverProvider, this.wifiSettingsRetrieverProvider);

    // Each module method below turns a concrete collector into a Provider<TelemetryCollector>.
    // Consumers of these fields only see the common collector type.
    this.provideWifiTelemetryCollectorProvider = TelemetryCollectionModule_ProvideWifiTelemetryCollectorFactory.create(builder.telemetryCollectionModule, this.wifiTelemetryCollectorProvider);

    // This is scoped, so battery samples kept by the repository survive across collector
    // instances. Dropping DoubleCheck would give each collector a new, separate repository.
    this.batterySamplesRepositoryProvider = DoubleCheck.provider(BatterySamplesRepository_Factory.create(this.provideApplicationContextProvider));

    this.batterySamplesTelemetryCollectorProvider = BatterySamplesTelemetryCollector_Factory.create(this.batterySamplesRepositoryProvider);

    this.provideBatterySamplesTelemetryCollectorProvider = TelemetryCollectionModule_ProvideBatterySamplesTelemetryCollectorFactory.create(builder.telemetryCollectionModule, this.batterySamplesTelemetryCollectorProvider);

    // The apps and system apps collectors share this provider but not an instance, because the
    // binding is unscoped and each get() builds a new retriever.
    this.appsInformationRetrieverProvider =
        AppsInformationRetriever_Factory.create(provideApplicationContextProvider);

    this.appsTelemetryCollectorProvider =
        AppsTelemetryCollector_Factory.create(appsInformationRetrieverProvider);

    this.provideAppsTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideAppsTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, appsTelemetryCollectorProvider);

    this.systemAppsTelemetryCollectorProvider =
        SystemAppsTelemetryCollector_Factory.create(appsInformationRetrieverProvider);

    this.provideSystemAppsTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideSystemAppsTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, systemAppsTelemetryCollectorProvider);

    this.accountMailTelemetryCollectorProvider =
        AccountMailTelemetryCollector_Factory.create(provideApplicationContextProvider);

    this.provideAccountMailTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideAccountMailTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, accountMailTelemetryCollectorProvider);

    // The OS, agent version and timezone collectors have no inputs, so their factories are created
    // inline rather than stored in fields.
    this.provideOsTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideOsTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, OsTelemetryCollector_Factory.create());

    // This retriever takes the dangerous permissions state. It is wired before the settings
    // collector, which takes it.
    this.latestAccessPointScanRetrieverProvider =
        LatestAccessPointScanRetriever_Factory.create(
            provideApplicationContextProvider, provideDangerousPermissionsStateProvider);

    this.screenBrightnessRetrieverProvider =
        ScreenBrightnessRetriever_Factory.create(provideApplicationContextProvider);

    // BluetoothDataRetriever is created inline with no inputs. The other four arguments must be
    // assigned before this line.
    this.settingsTelemetryCollectorProvider =
        SettingsTelemetryCollector_Factory.create(
            provideApplicationContextProvider,
            latestAccessPointScanRetrieverProvider,
            screenBrightnessRetrieverProvider,
            BluetoothDataRetriever_Factory.create(),
            wifiSettingsRetrieverProvider);

    this.provideSettingsTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideSettingsTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, settingsTelemetryCollectorProvider);

    this.reflectionExternalStoragePathProvider =
        ReflectionExternalStoragePathProvider_Factory.create(provideApplicationContextProvider);

    // The storage wrapper depends on the reflection-based path provider above, which must be
    // assigned first.
    this.storageAPIWrapperProvider =
        StorageAPIWrapper_Factory.create(reflectionExternalStoragePathProvider);

    // The storage collector, the access point scan retriever and the dangerous permissions
    // collector all take the same dangerous permissions state provider.
    this.storageTelemetryCollectorProvider =
        StorageTelemetryCollector_Factory.create(
            storageAPIWrapperProvider, provideDangerousPermissionsStateProvider);

    this.provideStorageTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideStorageTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, storageTelemetryCollectorProvider);

    this.dangerousPermissionsTelemetryCollectorProvider =
        DangerousPermissionsTelemetryCollector_Factory.create(provideDangerousPermissionsStateProvider);

    this.provideDangerousPermissionsTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideDangerousPermissionsTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, dangerousPermissionsTelemetryCollectorProvider);

    // This collector also takes the analytics dispatcher, unlike the other collectors in this
    // method.
    this.drawOnOtherAppsTelemetryCollectorProvider =
        DrawOnOtherAppsTelemetryCollector_Factory.create(
            provideApplicationContextProvider, provideAnalyticsDispatcherProvider);

    this.provideDrawOnOtherAppsTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideDrawOnOtherAppsTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, drawOnOtherAppsTelemetryCollectorProvider);

    this.provideAgentVersionTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideAgentVersionTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, AgentVersionTelemetryCollector_Factory.create());

    this.provideTimezoneTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideTimezoneTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, TimezoneTelemetryCollector_Factory.create());

    this.dataUsageTelemetryCollectorProvider =
        DataUsageTelemetryCollector_Factory.create(provideApplicationContextProvider);

    this.provideDataUsageTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideDataUsageTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, dataUsageTelemetryCollectorProvider);
  }

}
