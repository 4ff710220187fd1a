package com.renratro.solutohome.di.component;
import com.renratro.configuration.ConfigurationStream;
import com.renratro.permissions.AdminPermission;
import com.renratro.permissions.AdminPermission_Factory;
import com.renratro.solutohome.AppUpdatedReceiver;
import com.renratro.solutohome.AppUpdatedReceiver_MembersInjector;
import com.renratro.solutohome.BluetoothStateChangedReceiver;
import com.renratro.solutohome.BluetoothStateChangedReceiver_MembersInjector;
import com.renratro.solutohome.BootReceiver;
import com.renratro.solutohome.BootReceiver_MembersInjector;
import com.renratro.solutohome.PowerConnectedReceiver_MembersInjector;
import com.renratro.solutohome.PowerDisconnectedReceiver_MembersInjector;
import com.renratro.solutohome.applications.ApplicationChangeListener;
import com.renratro.solutohome.applications.ApplicationChangeListener_MembersInjector;
import com.renratro.solutohome.applications.GcmInstallAppNotificationHandler;
import com.renratro.solutohome.applications.GcmInstallAppNotificationHandler_Factory;
import com.renratro.solutohome.applications.GcmUninstallAppNotificationHandler_Factory;
import com.renratro.solutohome.applications.GcmUninstallAppNotificationHandler_MembersInjector;
import com.renratro.solutohome.audio.AgentVolumeUtils;
import com.renratro.solutohome.audio.AgentVolumeUtils_Factory;
import com.renratro.solutohome.authentication.AppStorageRegistrationStore;
import com.renratro.solutohome.authentication.AuthenticationStatus;
import com.renratro.solutohome.authentication.RegisterDeviceAuthenticationHandler_Factory;
import com.renratro.solutohome.car.CarFeatureLifecycleTrigger;
import com.renratro.solutohome.car.CarFeatureLifecycleTrigger_Factory;
import com.renratro.solutohome.configuration.collect.CollectAgentConfigurationsHandler;
import com.renratro.solutohome.configuration.collect.CollectAgentConfigurationsHandler_Factory;
import com.renratro.solutohome.configuration.collect.CollectAgentConfigurationsHandler_MembersInjector;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.configuration.refresh.RefreshConfigurationNotificationHandler_Factory;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationHandler;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationHandler_Factory;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationPresenter;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationPresenter_Factory;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationReceiver;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationReceiver_MembersInjector;
import com.renratro.solutohome.contactSupport.call.ConnectivityChangeDuringVoipHandler;
import com.renratro.solutohome.contactSupport.call.ConnectivityChangeDuringVoipHandler_Factory;
import com.renratro.solutohome.contactSupport.call.ConnectivityChangeDuringVoipReceiver;
import com.renratro.solutohome.contactSupport.call.ConnectivityChangeDuringVoipReceiver_MembersInjector;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationHandler;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationHandler_Factory;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationPresenter;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationPresenter_Factory;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationReceiver;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationReceiver_MembersInjector;
import com.renratro.solutohome.contactSupport.contactSupportNotifications.PendingIntentGetter_Factory;
import com.renratro.solutohome.content.ContentReactWebViewManager;
import com.renratro.solutohome.content.ContentReactWebViewManager_Factory;
import com.renratro.solutohome.content.ContentWebViewPackage;
import com.renratro.solutohome.content.ContentWebViewPackage_Factory;
import com.renratro.solutohome.content.walkthrough.WalkthroughProxy_Factory;
import com.renratro.solutohome.conversation.ConversationBroadcastReceiver;
import com.renratro.solutohome.conversation.ConversationBroadcastReceiver_MembersInjector;
import com.renratro.solutohome.conversation.ConversationNotificationPresenter;
import com.renratro.solutohome.conversation.ConversationNotificationPresenter_Factory;
import com.renratro.solutohome.conversation.GcmConversationNotificationHandler;
import com.renratro.solutohome.conversation.GcmConversationNotificationHandler_Factory;
import com.renratro.solutohome.deviceGroup.DevicePairer;
import com.renratro.solutohome.deviceGroup.DevicePairer_Factory;
import com.renratro.solutohome.di.modules.AppModule_ProvideFeatureLifecycleTriggersInitializerFactory;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule_ProvideReceiverEnablerFactory;
import com.renratro.solutohome.di.modules.FeatureLifeCycleTriggerModule_ProvideFeatureLifecycleTriggersFactory;
import com.renratro.solutohome.di.modules.GcmIntentServiceModule_ProvideHandlersFactory;
import com.renratro.solutohome.di.modules.GcmIntentServiceModule_ProvideImageRetriverFactory;
import com.renratro.solutohome.di.modules.LogModule_ProvideStackTraceRemovalConfigurationFactory;
import com.renratro.solutohome.di.modules.RestAdaptersModule_ProvideRetailImageApiFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideLocaleTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule_ProvideLockScreenTelemetryCollectorFactory;
import com.renratro.solutohome.di.modules.TelemetryModule_ProvideRepeatingAlarmSchedulerFactory;
import com.renratro.solutohome.di.modules.TelemetryModule_ProvideTelemetryListenerApiFactory;
import com.renratro.solutohome.di.modules.TelemetryModule_ProvideTelemetrySenderFactory;
import com.renratro.solutohome.di.modules.TestingModule_ProvideRequestHandlersFactory;
import com.renratro.solutohome.externalrequests.ExternalRequestsFacade;
import com.renratro.solutohome.externalrequests.ExternalRequestsFacade_Factory;
import com.renratro.solutohome.externalrequests.endpoints.gcm.TelemetryExternalGcmRequestHandler_Factory;
import com.renratro.solutohome.externalrequests.requesthandlers.CollectBatterySampleExternalRequestHandler_Factory;
import com.renratro.solutohome.externalrequests.requesthandlers.CollectTelemetryExternalRequestHandler;
import com.renratro.solutohome.externalrequests.requesthandlers.CollectTelemetryExternalRequestHandler_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.AccountDetailsServiceLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.AccountDetailsServiceLifecycleTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.AppUpdatedFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.AppUpdatedFeatureLifecycleTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.BatterySamplesCollectionActions;
import com.renratro.solutohome.featureLifecycleTriggers.BatterySamplesCollectionActions_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.CollectBatterySampleFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.CollectBatterySampleFeatureLifecycleTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.DeviceGetStartedFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.DeviceGetStartedFeatureLifecycleTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.DeviceRegistrationFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.DeviceRegistrationFeatureLifecycleTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.DisableAdminLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.DisableAdminLifecycleTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.PairDevicesByDeepLinkTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.PushNotificationIdUpdateFeatureLifecycleTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.RetailDeviceFeatureLifecycleTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.SendTelemetryFeatureLifecycleTrigger_Factory;
import com.renratro.solutohome.featureLifecycleTriggers.VoipFeatureLifecycleTrigger_Factory;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.AppForegroundChecker_Factory;
import com.renratro.solutohome.gcm.GcmIntentService;
import com.renratro.solutohome.gcm.GcmIntentService_MembersInjector;
import com.renratro.solutohome.gcm.InstanceIDUpdateListenerService_MembersInjector;
import com.renratro.solutohome.gcm.handlers.DeviceSecretHandler;
import com.renratro.solutohome.gcm.handlers.DeviceSecretHandler_Factory;
import com.renratro.solutohome.gcm.handlers.GcmValidationRequestHandler_Factory;
import com.renratro.solutohome.livesession.LiveSessionCallNotificationHandler_Factory;
import com.renratro.solutohome.livesession.LiveSessionCallNotificationHandler_MembersInjector;
import com.renratro.solutohome.nativeModules.NativeModulesPackage_Factory;
import com.renratro.solutohome.network.ConnectivityInfoFetcher_Factory;
import com.renratro.solutohome.openApp.GcmOpenAppNotificationHandler;
import com.renratro.solutohome.openApp.GcmOpenAppNotificationHandler_Factory;
import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.registration.ConnectivityChangeReceiverForRegistrationDecider;
import com.renratro.solutohome.registration.ConnectivityChangeReceiverForRegistrationDecider_Factory;
import com.renratro.solutohome.registration.ConnectivityChangeReceiverForRegistrationRetry;
import com.renratro.solutohome.registration.ConnectivityChangeReceiverForRegistrationRetry_MembersInjector;
import com.renratro.solutohome.registration.GcmForceSendRegistrationInfoRequestHandler;
import com.renratro.solutohome.registration.GcmForceSendRegistrationInfoRequestHandler_Factory;
import com.renratro.solutohome.registration.GcmLifetimeSynchronizer;
import com.renratro.solutohome.registration.GcmPushNotificationRegisteredHandler_Factory;
import com.renratro.solutohome.remoteNavigation.GcmRemoteSwitchToAppNotificationHandler_Factory;
import com.renratro.solutohome.retail.ReceiptDownloader_Factory;
import com.renratro.solutohome.retail.RetailTokenGcmHandler_Factory;
import com.renratro.solutohome.screenshare.GcmScreenShareAccessHandler_Factory;
import com.renratro.solutohome.screenshare.RNScreenShare.ScreenSharePackage_Factory;
import com.renratro.solutohome.screenshare.ScreenShareNotificationProperties_Factory;
import com.renratro.solutohome.screenshare.ScreenShareRequestHandler_Factory;
import com.renratro.solutohome.sendLink.GcmSendLinkNotificationHandler_Factory;
import com.renratro.solutohome.sendText.GcmSendTextNotificationHandler_Factory;
import com.renratro.solutohome.telemetry.DefaultTelemetrySender;
import com.renratro.solutohome.telemetry.DefaultTelemetrySender_Factory;
import com.renratro.solutohome.telemetry.batterySamples.BatterySamplesAggregatorService;
import com.renratro.solutohome.telemetry.batterySamples.BatterySamplesAggregatorService_MembersInjector;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendStorageTelemetryWhenStoragePermissionStateHasChanged_MembersInjector;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendTimezoneTelemetryWhenTimezoneHasChanged_MembersInjector;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendWifiTelemetryWhenConnectivityStateHasChanged_MembersInjector;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending_Factory;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionServiceAdapter_Factory;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionService_MembersInjector;
import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionDisabler_Factory;
import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionScheduler_Factory;
import com.renratro.solutohome.telemetry.periodic.batterysampling.PeriodicBatterySamplingScheduler_Factory;
import com.renratro.solutohome.util.BasicImagePersister_Factory;
import com.renratro.solutohome.util.NotificationsProvider_Factory;
import com.renratro.solutohome.util.PersistentChangeDetector_Factory;
import com.renratro.solutohome.util.ReactNativeCurrentSceneNameProxy_Factory;
import com.renratro.telemetrycollection.collectors.TelemetryCollectionExecutor_Factory;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatteryChangedIntentToBatteryStatusItemConverter_Factory;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplesRepository;
import com.renratro.telemetrycollection.collectors.factory.TelemetryCollectorFactory_Factory;
import com.renratro.telemetrycollection.collectors.locale.LocaleTelemetryCollector_Factory;
import com.renratro.telemetrycollection.collectors.lockscreen.LockScreenTelemetryCollector_Factory;
import com.renratro.telemetrycollection.configuration.TelemetryConfigurationsRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.SetFactory;

import javax.inject.Provider;

/**
 * Component that wires the app's dependency graph.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * A field is a Provider when the graph builds the object. It is a MembersInjector when an
   * existing instance, such as a receiver or service created by the platform, only needs its
   * fields filled in.
   */
  private Provider<AccountDetailsServiceLifecycleTrigger>
      accountDetailsServiceLifecycleTriggerProvider;

  private Provider<AdminPermission> adminPermissionProvider;

  private Provider<AgentVolumeUtils> agentVolumeUtilsProvider;

  private Provider<AppForegroundChecker> appForegroundCheckerProvider;

  private Provider<AppStorageRegistrationStore> appStorageRegistrationStoreProvider;

  private Provider<AppUpdatedFeatureLifecycleTrigger> appUpdatedFeatureLifecycleTriggerProvider;

  private MembersInjector<AppUpdatedReceiver> appUpdatedReceiverMembersInjector;

  private MembersInjector<ApplicationChangeListener> applicationChangeListenerMembersInjector;

  private Provider<AsyncChatNotificationHandler> asyncChatNotificationHandlerProvider;

  private Provider<AsyncChatNotificationPresenter> asyncChatNotificationPresenterProvider;

  private MembersInjector<AsyncChatNotificationReceiver>
      asyncChatNotificationReceiverMembersInjector;

  private Provider<AuthenticationStatus> authenticationStatusProvider;

  private MembersInjector<BatterySamplesAggregatorService>
      batterySamplesAggregatorServiceMembersInjector;

  private Provider<BatterySamplesCollectionActions> batterySamplesCollectionActionsProvider;

  private Provider<BatterySamplesRepository> batterySamplesRepositoryProvider;

  private MembersInjector<BluetoothStateChangedReceiver> bluetoothStateChangedReceiverMembersInjector;

  private MembersInjector<BootReceiver> bootReceiverMembersInjector;

  /**
   * Shared by the receipt downloader and the pair-devices trigger. It must be assigned before
   * initialize3 runs.
   */
  private Provider<BranchDeepLinkService> branchDeepLinkServiceProvider;

  private Provider<CarFeatureLifecycleTrigger> carFeatureLifecycleTriggerProvider;

  private Provider<ChatNotificationHandler> chatNotificationHandlerProvider;

  private Provider<ChatNotificationPresenter> chatNotificationPresenterProvider;

  private MembersInjector<ChatNotificationReceiver> chatNotificationReceiverMembersInjector;

  private MembersInjector<CollectAgentConfigurationsHandler>
      collectAgentConfigurationsHandlerMembersInjector;

  /**
   * This handler type has both a members injector and a provider. The provider is built from the
   * injector, so the injector field must be assigned first.
   */
  private Provider<CollectAgentConfigurationsHandler> collectAgentConfigurationsHandlerProvider;

  private Provider<CollectBatterySampleFeatureLifecycleTrigger>
      collectBatterySampleFeatureLifecycleTriggerProvider;

  private Provider<CollectTelemetryExternalRequestHandler>
      collectTelemetryExternalRequestHandlerProvider;

  /**
   * Read by the refresh-configuration handler, the boot receiver injector and the
   * device-registration and app-updated triggers. It must be assigned before initialize3 runs.
   */
  private Provider<ConfigurationRefresher> configurationRefresherProvider;

  /**
   * Read by the send-telemetry, battery-sample, retail-device and pair-devices triggers. It must
   * be assigned before initialize3 runs.
   */
  private Provider<ConfigurationStream> configurationStreamProvider;

  private Provider<ConnectivityChangeDuringVoipHandler> connectivityChangeDuringVoipHandlerProvider;

  private MembersInjector<ConnectivityChangeDuringVoipReceiver> connectivityChangeDuringVoipReceiverMembersInjector;

  private Provider<ConnectivityChangeReceiverForRegistrationDecider> connectivityChangeReceiverForRegistrationDeciderProvider;

  private MembersInjector<ConnectivityChangeReceiverForRegistrationRetry> connectivityChangeReceiverForRegistrationRetryMembersInjector;

  private Provider<ContentReactWebViewManager> contentReactWebViewManagerProvider;

  private Provider<ContentWebViewPackage> contentWebViewPackageProvider;

  private MembersInjector<ConversationBroadcastReceiver> conversationBroadcastReceiverMembersInjector;

  private Provider<ConversationNotificationPresenter> conversationNotificationPresenterProvider;

  private Provider<DefaultTelemetrySender> defaultTelemetrySenderProvider;

  private Provider<DeviceGetStartedFeatureLifecycleTrigger>
      deviceGetStartedFeatureLifecycleTriggerProvider;

  private Provider<DevicePairer> devicePairerProvider;

  private Provider<DeviceRegistrationFeatureLifecycleTrigger>
      deviceRegistrationFeatureLifecycleTriggerProvider;

  private Provider<DeviceSecretHandler> deviceSecretHandlerProvider;

  private Provider<DisableAdminLifecycleTrigger> disableAdminLifecycleTriggerProvider;

  /**
   * A separate field from provideAppEventBusProvider. It is passed only to the
   * refresh-configuration handler and to the screen-share package, while the receivers get
   * provideAppEventBusProvider.
   */
  private Provider<com.renratro.solutohome.EventBus> eventBusProvider2;

  private Provider<ExternalRequestsFacade> externalRequestsFacadeProvider;

  private Provider<GcmConversationNotificationHandler>
      gcmConversationNotificationHandlerProvider;

  private Provider<GcmForceSendRegistrationInfoRequestHandler>
      gcmForceSendRegistrationInfoRequestHandlerProvider;

  private Provider<GcmInstallAppNotificationHandler> gcmInstallAppNotificationHandlerProvider;

  private MembersInjector<GcmIntentService> gcmIntentServiceMembersInjector;

  /**
   * Read by the push-notification-registered handler. It must be assigned before initialize3 runs.
   */
  private Provider<GcmLifetimeSynchronizer> gcmLifetimeSynchronizerProvider;

  private Provider<GcmOpenAppNotificationHandler> gcmOpenAppNotificationHandlerProvider;

  /**
   * Assigns providers in dependency order. Each create call keeps the provider references it is
   * given at that moment, so every field read here must already be assigned, and no statement can
   * move above the one that sets a field it reads. A provider still null when passed would stay
   * null inside that factory. The builder's module fields read here must be set before this runs.
   */
  private void initialize3(final Builder builder) {

    this.lockScreenTelemetryCollectorProvider =
        LockScreenTelemetryCollector_Factory.create(provideApplicationContextProvider);

    // The module's provider, not the concrete collector's, is what goes into the collector set
    // below. It must be assigned before that set is built.
    this.provideLockScreenTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideLockScreenTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, lockScreenTelemetryCollectorProvider);

    this.localeTelemetryCollectorProvider =
        LocaleTelemetryCollector_Factory.create(localeSupportServiceProvider, localeInfoProvider);

    // Same pattern as the lock-screen collector. The module's provider is the one added to the
    // set, so it must come first.
    this.provideLocaleTelemetryCollectorProvider =
        TelemetryCollectionModule_ProvideLocaleTelemetryCollectorFactory.create(
            builder.telemetryCollectionModule, localeTelemetryCollectorProvider);

    // The 15 and 0 are the counts of single-element providers and collection providers, and they
    // must match the addProvider calls below. Adding a collector means raising 15 to 16, and
    // adding an addCollectionProvider call means raising the 0.
    this.setOfTelemetryCollectorProvider =
        SetFactory.builder(15, 0)
            .addProvider(provideWifiTelemetryCollectorProvider)
            .addProvider(provideBatterySamplesTelemetryCollectorProvider)
            .addProvider(provideAppsTelemetryCollectorProvider)
            .addProvider(provideSystemAppsTelemetryCollectorProvider)
            .addProvider(provideAccountMailTelemetryCollectorProvider)
            .addProvider(provideOsTelemetryCollectorProvider)
            .addProvider(provideSettingsTelemetryCollectorProvider)
            .addProvider(provideStorageTelemetryCollectorProvider)
            .addProvider(provideDangerousPermissionsTelemetryCollectorProvider)
            .addProvider(provideDrawOnOtherAppsTelemetryCollectorProvider)
            .addProvider(provideAgentVersionTelemetryCollectorProvider)
            .addProvider(provideTimezoneTelemetryCollectorProvider)
            .addProvider(provideDataUsageTelemetryCollectorProvider)
            .addProvider(provideLockScreenTelemetryCollectorProvider)
            .addProvider(provideLocaleTelemetryCollectorProvider)
            .build();

    // Receives the whole collector set. A collector not added to the set above is never seen by
    // this factory.
    this.telemetryCollectorFactoryProvider =
        TelemetryCollectorFactory_Factory.create(setOfTelemetryCollectorProvider);

    // Needs the collector factory just built, so it cannot move above it.
    this.telemetryCollectionExecutorProvider =
        TelemetryCollectionExecutor_Factory.create(
            telemetryCollectorFactoryProvider, provideApplicationContextProvider);

    // DoubleCheck builds the listener API lazily on the first get() and returns that same instance
    // afterwards, with thread-safe creation. The default telemetry sender and the
    // CollectAgentConfigurationsHandler injector below therefore share one instance.
    this.provideTelemetryListenerApiProvider =
        DoubleCheck.provider(
            TelemetryModule_ProvideTelemetryListenerApiFactory.create(
                builder.telemetryModule,
                provideApplicationContextProvider,
                restAdapterBuilderProvider));

    this.defaultTelemetrySenderProvider =
        DefaultTelemetrySender_Factory.create(provideTelemetryListenerApiProvider);

    // Injectors receive this module provider, not defaultTelemetrySenderProvider. Swapping the
    // sender implementation therefore happens in TelemetryModule.
    this.provideTelemetrySenderProvider =
        TelemetryModule_ProvideTelemetrySenderFactory.create(
            builder.telemetryModule, defaultTelemetrySenderProvider);

    // TelemetryCollectionServiceAdapter_Factory.create() is called inline here and in several
    // places below. Each call makes its own factory, so no adapter instance is shared through
    // them.
    this.telemetryCollectionServiceMembersInjector =
        TelemetryCollectionService_MembersInjector.create(
            telemetryCollectionExecutorProvider,
            provideAppStorageProvider,
            provideTelemetrySenderProvider,
            TelemetryCollectionServiceAdapter_Factory.create(),
            provideConfigurationSetProvider);

    this.deviceSecretHandlerProvider =
        DeviceSecretHandler_Factory.create(
            provideAppStorageProvider, provideAppEventBusProvider, provideAnalyticsDispatcherProvider);

    // DoubleCheck keeps one image retriever for the component. Its only input is the module
    // instance from the builder.
    this.provideImageRetriverProvider =
        DoubleCheck.provider(
            GcmIntentServiceModule_ProvideImageRetriverFactory.create(builder.gcmIntentServiceModule));

    this.conversationNotificationPresenterProvider =
        ConversationNotificationPresenter_Factory.create(
            provideApplicationContextProvider, provideImageRetriverProvider);

    // notificationBadgeCountHandlerProvider is also passed to the chat and async-chat handlers. It
    // must be assigned before this method runs.
    this.gcmConversationNotificationHandlerProvider =
        GcmConversationNotificationHandler_Factory.create(
            notificationBadgeCountHandlerProvider,
            conversationNotificationPresenterProvider,
            provideAnalyticsDispatcherProvider,
            provideAppStorageProvider);

    this.screenShareNotificationPropertiesProvider =
        ScreenShareNotificationProperties_Factory.create(
            provideConfigurationSetProvider, provideApplicationContextProvider);

    // Needs the notification properties built just above. The same handler provider is later
    // passed to the screen-share package, so it must stay above that statement.
    this.screenShareRequestHandlerProvider =
        ScreenShareRequestHandler_Factory.create(
            screenShareNotificationPropertiesProvider,
            provideConfigurationSetProvider,
            provideAppStorageProvider,
            provideApplicationContextProvider);

    this.gcmScreenShareAccessHandlerProvider =
        GcmScreenShareAccessHandler_Factory.create(screenShareRequestHandlerProvider);

    // Not cached, and shared by the external telemetry request handler, the storage, timezone and
    // wifi receivers, the application change listener and the send-telemetry trigger.
    this.telemetryCollectionAndSendingProvider =
        TelemetryCollectionAndSending_Factory.create(TelemetryCollectionServiceAdapter_Factory.create());

    this.collectTelemetryExternalRequestHandlerProvider =
        CollectTelemetryExternalRequestHandler_Factory.create(telemetryCollectionAndSendingProvider);

    // Combines the battery-sample request handler and the collect-telemetry handler.
    // externalRequestsFacadeProvider depends on this, so it must come after.
    this.provideRequestHandlersProvider =
        TestingModule_ProvideRequestHandlersFactory.create(
            builder.testingModule,
            CollectBatterySampleExternalRequestHandler_Factory.create(),
            collectTelemetryExternalRequestHandlerProvider);

    this.externalRequestsFacadeProvider =
        ExternalRequestsFacade_Factory.create(provideRequestHandlersProvider);

    this.telemetryExternalGcmRequestHandlerProvider =
        TelemetryExternalGcmRequestHandler_Factory.create(
            externalRequestsFacadeProvider, provideApplicationContextProvider);

    // Reads configurationRefresherProvider and eventBusProvider2, both of which must already be
    // assigned.
    this.refreshConfigurationNotificationHandlerProvider =
        RefreshConfigurationNotificationHandler_Factory.create(
            configurationRefresherProvider, eventBusProvider2);

    // Must be assigned before collectAgentConfigurationsHandlerProvider, which captures this
    // injector to fill the handler's fields after construction.
    this.collectAgentConfigurationsHandlerMembersInjector =
        CollectAgentConfigurationsHandler_MembersInjector.create(
            provideConfigurationSetProvider,
            provideAppStorageProvider,
            provideTelemetryListenerApiProvider);

    // Built from the injector above rather than from plain providers. The handler is constructed,
    // then has its fields injected.
    this.collectAgentConfigurationsHandlerProvider =
        CollectAgentConfigurationsHandler_Factory.create(
            collectAgentConfigurationsHandlerMembersInjector);

    this.gcmInstallAppNotificationHandlerProvider =
        GcmInstallAppNotificationHandler_Factory.create(provideApplicationContextProvider);

    this.gcmSendLinkNotificationHandlerProvider =
        GcmSendLinkNotificationHandler_Factory.create(
            provideApplicationContextProvider, provideAnalyticsDispatcherProvider);

    // Must precede gcmUninstallAppNotificationHandlerProvider, which receives this injector.
    this.gcmUninstallAppNotificationHandlerMembersInjector =
        GcmUninstallAppNotificationHandler_MembersInjector.create(provideApplicationContextProvider);

    this.gcmUninstallAppNotificationHandlerProvider =
        GcmUninstallAppNotificationHandler_Factory.create(
            gcmUninstallAppNotificationHandlerMembersInjector);

    this.retailTokenGcmHandlerProvider =
        RetailTokenGcmHandler_Factory.create(provideAppStorageProvider);

    // Reads passwordOAuthTokenRetrieverProvider and oAuthParamsFactoryProvider, which must be
    // assigned before this method runs.
    this.gcmValidationRequestHandlerProvider =
        GcmValidationRequestHandler_Factory.create(
            provideAnalyticsDispatcherProvider,
            provideConfigurationSetProvider,
            passwordOAuthTokenRetrieverProvider,
            oAuthParamsFactoryProvider);

    // Reads gcmLifetimeSynchronizerProvider, which must already be assigned.
    this.gcmPushNotificationRegisteredHandlerProvider =
        GcmPushNotificationRegisteredHandler_Factory.create(
            provideAppStorageProvider, provideAnalyticsDispatcherProvider, gcmLifetimeSynchronizerProvider);

    this.gcmForceSendRegistrationInfoRequestHandlerProvider =
        GcmForceSendRegistrationInfoRequestHandler_Factory.create(provideAppEventBusProvider);

    this.gcmOpenAppNotificationHandlerProvider =
        GcmOpenAppNotificationHandler_Factory.create(
            provideApplicationContextProvider, provideAnalyticsDispatcherProvider);

    this.gcmSendTextNotificationHandlerProvider =
        GcmSendTextNotificationHandler_Factory.create(
            provideApplicationContextProvider, provideAnalyticsDispatcherProvider);

    this.gcmRemoteSwitchToAppNotificationHandlerProvider =
        GcmRemoteSwitchToAppNotificationHandler_Factory.create(
            provideApplicationContextProvider, provideAnalyticsDispatcherProvider);

    // Shared by the chat, async-chat and live-session handlers, both chat receiver injectors and
    // the walkthrough proxy. It must stay above all of them.
    this.appForegroundCheckerProvider =
        AppForegroundChecker_Factory.create(provideApplicationContextProvider);

    // The notifications provider and the pending intent getter are both shared by the chat and
    // async-chat presenters, so both must precede those presenters.
    this.notificationsProvider =
        NotificationsProvider_Factory.create(provideNotificationManagerProvider);

    this.pendingIntentGetterProvider =
        PendingIntentGetter_Factory.create(provideApplicationContextProvider);

    this.chatNotificationPresenterProvider =
        ChatNotificationPresenter_Factory.create(
            provideApplicationContextProvider,
            provideConfigurationSetProvider,
            provideNotificationManagerProvider,
            notificationsProvider,
            pendingIntentGetterProvider);

    this.chatNotificationHandlerProvider =
        ChatNotificationHandler_Factory.create(
            appForegroundCheckerProvider,
            chatNotificationPresenterProvider,
            notificationBadgeCountHandlerProvider,
            provideAnalyticsDispatcherProvider);

    this.asyncChatNotificationPresenterProvider =
        AsyncChatNotificationPresenter_Factory.create(
            provideApplicationContextProvider,
            provideNotificationManagerProvider,
            notificationsProvider,
            pendingIntentGetterProvider);

    this.asyncChatNotificationHandlerProvider =
        AsyncChatNotificationHandler_Factory.create(
            appForegroundCheckerProvider,
            asyncChatNotificationPresenterProvider,
            notificationBadgeCountHandlerProvider,
            provideAnalyticsDispatcherProvider,
            ReactNativeCurrentSceneNameProxy_Factory.create());

    // Reads the job executor, the registration store and the key store wrapper, all assigned
    // before this method runs.
    this.registerDeviceAuthenticationHandlerProvider =
        RegisterDeviceAuthenticationHandler_Factory.create(
            provideJobExecutorProvider,
            appStorageRegistrationStoreProvider,
            provideKeyStoreWrapperProvider);

    // Must precede liveSessionCallNotificationHandlerProvider, which receives this injector
    // together with the application context.
    this.liveSessionCallNotificationHandlerMembersInjector =
        LiveSessionCallNotificationHandler_MembersInjector.create(
            appForegroundCheckerProvider,
            ReactNativeCurrentSceneNameProxy_Factory.create(),
            provideAnalyticsDispatcherProvider);

    this.liveSessionCallNotificationHandlerProvider =
        LiveSessionCallNotificationHandler_Factory.create(
            liveSessionCallNotificationHandlerMembersInjector, provideApplicationContextProvider);

    // The 20 handler providers are passed by position. The factory's parameter order decides which
    // argument fills which slot, so a reorder here or in GcmIntentServiceModule must be matched on
    // the other side. Every one of them must be assigned above this statement.
    this.provideHandlersProvider =
        GcmIntentServiceModule_ProvideHandlersFactory.create(
            builder.gcmIntentServiceModule,
            deviceSecretHandlerProvider,
            gcmConversationNotificationHandlerProvider,
            gcmScreenShareAccessHandlerProvider,
            telemetryExternalGcmRequestHandlerProvider,
            refreshConfigurationNotificationHandlerProvider,
            collectAgentConfigurationsHandlerProvider,
            gcmInstallAppNotificationHandlerProvider,
            gcmSendLinkNotificationHandlerProvider,
            gcmUninstallAppNotificationHandlerProvider,
            retailTokenGcmHandlerProvider,
            gcmValidationRequestHandlerProvider,
            gcmPushNotificationRegisteredHandlerProvider,
            gcmForceSendRegistrationInfoRequestHandlerProvider,
            gcmOpenAppNotificationHandlerProvider,
            gcmSendTextNotificationHandlerProvider,
            gcmRemoteSwitchToAppNotificationHandlerProvider,
            chatNotificationHandlerProvider,
            asyncChatNotificationHandlerProvider,
            registerDeviceAuthenticationHandlerProvider,
            liveSessionCallNotificationHandlerProvider);

    // Must follow provideHandlersProvider, which it captures together with the app storage
    // provider.
    this.gcmIntentServiceMembersInjector =
        GcmIntentService_MembersInjector.create(provideHandlersProvider, provideAppStorageProvider);

    this.instanceIDUpdateListenerServiceMembersInjector =
        InstanceIDUpdateListenerService_MembersInjector.create(
            provideAppStorageProvider, provideAppEventBusProvider);

    // Reads batterySamplesRepositoryProvider, which must already be assigned.
    this.batterySamplesAggregatorServiceMembersInjector =
        BatterySamplesAggregatorService_MembersInjector.create(
            BatteryChangedIntentToBatteryStatusItemConverter_Factory.create(),
            batterySamplesRepositoryProvider);

    this.sendStorageTelemetryWhenStoragePermissionStateHasChangedMembersInjector =
        SendStorageTelemetryWhenStoragePermissionStateHasChanged_MembersInjector.create(
            provideConfigurationSetProvider, telemetryCollectionAndSendingProvider);

    this.sendTimezoneTelemetryWhenTimezoneHasChangedMembersInjector =
        SendTimezoneTelemetryWhenTimezoneHasChanged_MembersInjector.create(
            provideConfigurationSetProvider, telemetryCollectionAndSendingProvider);

    this.sendWifiTelemetryWhenConnectivityStateHasChangedMembersInjector =
        SendWifiTelemetryWhenConnectivityStateHasChanged_MembersInjector.create(
            provideAppStorageProvider, telemetryCollectionAndSendingProvider);

    this.appUpdatedReceiverMembersInjector =
        AppUpdatedReceiver_MembersInjector.create(provideAppEventBusProvider);

    this.bluetoothStateChangedReceiverMembersInjector =
        BluetoothStateChangedReceiver_MembersInjector.create(provideAppEventBusProvider);

    this.bootReceiverMembersInjector =
        BootReceiver_MembersInjector.create(provideAppEventBusProvider, configurationRefresherProvider);

    this.connectivityChangeDuringVoipHandlerProvider =
        ConnectivityChangeDuringVoipHandler_Factory.create(provideAnalyticsDispatcherProvider);

    this.connectivityChangeDuringVoipReceiverMembersInjector =
        ConnectivityChangeDuringVoipReceiver_MembersInjector.create(
            connectivityChangeDuringVoipHandlerProvider, ConnectivityInfoFetcher_Factory.create());

    // DoubleCheck keeps one receiver enabler. The registration decider below captures this cached
    // provider, so it must come after.
    this.provideReceiverEnablerProvider =
        DoubleCheck.provider(
            DeviceRegistrationModule_ProvideReceiverEnablerFactory.create(
                builder.deviceRegistrationModule));

    this.connectivityChangeReceiverForRegistrationDeciderProvider =
        ConnectivityChangeReceiverForRegistrationDecider_Factory.create(
            provideAppEventBusProvider,
            provideAppStorageProvider,
            provideReceiverEnablerProvider);

    this.connectivityChangeReceiverForRegistrationRetryMembersInjector =
        ConnectivityChangeReceiverForRegistrationRetry_MembersInjector.create(
            connectivityChangeReceiverForRegistrationDeciderProvider);

    this.conversationBroadcastReceiverMembersInjector =
        ConversationBroadcastReceiver_MembersInjector.create(provideAnalyticsDispatcherProvider);

    this.powerConnectedReceiverMembersInjector =
        PowerConnectedReceiver_MembersInjector.create(provideAppEventBusProvider);

    this.powerDisconnectedReceiverMembersInjector =
        PowerDisconnectedReceiver_MembersInjector.create(provideAppEventBusProvider);

    this.applicationChangeListenerMembersInjector =
        ApplicationChangeListener_MembersInjector.create(
            provideConfigurationSetProvider, telemetryCollectionAndSendingProvider);

    // Reads groupNotificationsCancelerProvider, which must be assigned before this method runs.
    // The async-chat receiver below reads it too.
    this.chatNotificationReceiverMembersInjector =
        ChatNotificationReceiver_MembersInjector.create(
            provideAnalyticsDispatcherProvider,
            appForegroundCheckerProvider,
            groupNotificationsCancelerProvider);

    this.asyncChatNotificationReceiverMembersInjector =
        AsyncChatNotificationReceiver_MembersInjector.create(
            provideAnalyticsDispatcherProvider,
            appForegroundCheckerProvider,
            groupNotificationsCancelerProvider,
            ReactNativeCurrentSceneNameProxy_Factory.create());

    this.agentVolumeUtilsProvider =
        AgentVolumeUtils_Factory.create(
            provideApplicationContextProvider, provideConfigurationSetProvider);

    this.walkthroughProxyProvider =
        WalkthroughProxy_Factory.create(
            provideApplicationContextProvider,
            provideAnalyticsDispatcherProvider,
            provideMonitoringApiProvider,
            agentVolumeUtilsProvider,
            ConnectivityInfoFetcher_Factory.create(),
            appForegroundCheckerProvider);

    // The no-op members injector means the created manager gets no field or method injection after
    // construction. Only the walkthrough proxy reaches it, through the constructor.
    this.contentReactWebViewManagerProvider =
        ContentReactWebViewManager_Factory.create(MembersInjectors.<ContentReactWebViewManager>noOp(), walkthroughProxyProvider);

    this.contentWebViewPackageProvider =
        ContentWebViewPackage_Factory.create(contentReactWebViewManagerProvider);

    // As with the content manager, the no-op injector leaves the created package without member
    // injection. It is configured only through these constructor arguments.
    this.nativeModulesPackageProvider =
        NativeModulesPackage_Factory.create(
            MembersInjectors.noOp(),
            provideDeviceIdProvider,
            localeSupportServiceProvider,
            provideConfigurationSetProvider);

    // Reuses screenShareRequestHandlerProvider from above, so it must stay below that assignment.
    this.screenSharePackageProvider =
        ScreenSharePackage_Factory.create(
            MembersInjectors.noOp(),
            provideConfigurationSetProvider,
            eventBusProvider2,
            screenShareRequestHandlerProvider);

    // Not cached. The periodic collection scheduler, the disabler and the battery sampling
    // scheduler each get instances from this provider.
    this.provideRepeatingAlarmSchedulerProvider =
        TelemetryModule_ProvideRepeatingAlarmSchedulerFactory.create(builder.telemetryModule);

    // Shared by the periodic scheduler, the send-telemetry trigger and the battery-sample actions,
    // so it must precede all three.
    this.telemetryConfigurationsRepositoryProvider =
        TelemetryConfigurationsRepository_Factory.create(provideConfigurationSetProvider);

    this.telemetryPeriodicCollectionSchedulerProvider =
        TelemetryPeriodicCollectionScheduler_Factory.create(
            provideRepeatingAlarmSchedulerProvider,
            telemetryConfigurationsRepositoryProvider,
            TelemetryCollectionServiceAdapter_Factory.create());

    this.telemetryPeriodicCollectionDisablerProvider =
        TelemetryPeriodicCollectionDisabler_Factory.create(
            provideRepeatingAlarmSchedulerProvider,
            TelemetryCollectionServiceAdapter_Factory.create());

    this.persistentChangeDetectorProvider =
        PersistentChangeDetector_Factory.create(provideApplicationContextProvider);

    // Depends on the scheduler, disabler and repository built just above. It must stay after them
    // and before the triggers provider.
    this.sendTelemetryFeatureLifecycleTriggerProvider =
        SendTelemetryFeatureLifecycleTrigger_Factory.create(
            telemetryPeriodicCollectionSchedulerProvider,
            telemetryPeriodicCollectionDisablerProvider,
            telemetryCollectionAndSendingProvider,
            telemetryConfigurationsRepositoryProvider,
            provideAppStorageProvider,
            configurationStreamProvider,
            persistentChangeDetectorProvider,
            provideApplicationContextProvider);

    this.deviceGetStartedFeatureLifecycleTriggerProvider =
        DeviceGetStartedFeatureLifecycleTrigger_Factory.create(
            provideApplicationContextProvider, provideAppStorageProvider);

    this.deviceRegistrationFeatureLifecycleTriggerProvider =
        DeviceRegistrationFeatureLifecycleTrigger_Factory.create(
            provideApplicationContextProvider,
            configurationRefresherProvider,
            authenticationStatusProvider,
            provideMonitoringApiProvider);

    this.pushNotificationIdUpdateFeatureLifecycleTriggerProvider =
        PushNotificationIdUpdateFeatureLifecycleTrigger_Factory.create(
            provideApplicationContextProvider, provideAppStorageProvider);

    this.voipFeatureLifecycleTriggerProvider =
        VoipFeatureLifecycleTrigger_Factory.create(provideApplicationContextProvider);

    this.carFeatureLifecycleTriggerProvider =
        CarFeatureLifecycleTrigger_Factory.create(provideCarConnectorProvider);

    this.accountDetailsServiceLifecycleTriggerProvider =
        AccountDetailsServiceLifecycleTrigger_Factory.create(provideApplicationContextProvider);

    this.periodicBatterySamplingSchedulerProvider =
        PeriodicBatterySamplingScheduler_Factory.create(
            provideRepeatingAlarmSchedulerProvider, provideConfigurationSetProvider);

    this.batterySamplesCollectionActionsProvider =
        BatterySamplesCollectionActions_Factory.create(
            provideApplicationContextProvider,
            provideAppStorageProvider,
            periodicBatterySamplingSchedulerProvider,
            telemetryConfigurationsRepositoryProvider);

    this.collectBatterySampleFeatureLifecycleTriggerProvider =
        CollectBatterySampleFeatureLifecycleTrigger_Factory.create(
            batterySamplesCollectionActionsProvider, configurationStreamProvider);

    // Must precede receiptDownloaderProvider. The retail image API is built from the configuration
    // set and the shared rest adapter builder.
    this.provideRetailImageApiProvider =
        RestAdaptersModule_ProvideRetailImageApiFactory.create(
            builder.restAdaptersModule,
            provideConfigurationSetProvider,
            restAdapterBuilderProvider);

    this.receiptDownloaderProvider =
        ReceiptDownloader_Factory.create(
            provideApplicationContextProvider,
            provideAppStorageProvider,
            branchDeepLinkServiceProvider,
            BasicImagePersister_Factory.create(),
            provideRetailImageApiProvider);

    this.retailDeviceFeatureLifecycleTriggerProvider =
        RetailDeviceFeatureLifecycleTrigger_Factory.create(
            receiptDownloaderProvider, configurationStreamProvider);

    this.devicePairerProvider =
        DevicePairer_Factory.create(provideJobExecutorProvider, provideAppStorageProvider);

    this.pairDevicesByDeepLinkTriggerProvider =
        PairDevicesByDeepLinkTrigger_Factory.create(
            configurationStreamProvider,
            devicePairerProvider,
            branchDeepLinkServiceProvider,
            provideAppStorageProvider);

    this.appUpdatedFeatureLifecycleTriggerProvider =
        AppUpdatedFeatureLifecycleTrigger_Factory.create(
            configurationRefresherProvider, provideAnalyticsDispatcherProvider);

    // The no-op injector leaves AdminPermission without member injection. Its inputs are the
    // context and the analytics dispatcher.
    this.adminPermissionProvider =
        AdminPermission_Factory.create(
            MembersInjectors.<AdminPermission>noOp(),
            provideApplicationContextProvider,
            provideAnalyticsDispatcherProvider);

    this.disableAdminLifecycleTriggerProvider =
        DisableAdminLifecycleTrigger_Factory.create(adminPermissionProvider);

    // DoubleCheck keeps the module's result after the first get(). Each trigger provider is asked
    // for its instance at that point, and that instance is what stays in use for the life of the
    // component. The 12 trigger providers below are not cached themselves, so only this wrapper
    // makes their instances stick.
    this.provideFeatureLifecycleTriggersProvider =
        DoubleCheck.provider(
            FeatureLifeCycleTriggerModule_ProvideFeatureLifecycleTriggersFactory.create(
                builder.featureLifeCycleTriggerModule,
                sendTelemetryFeatureLifecycleTriggerProvider,
                deviceGetStartedFeatureLifecycleTriggerProvider,
                deviceRegistrationFeatureLifecycleTriggerProvider,
                pushNotificationIdUpdateFeatureLifecycleTriggerProvider,
                voipFeatureLifecycleTriggerProvider,
                carFeatureLifecycleTriggerProvider,
                accountDetailsServiceLifecycleTriggerProvider,
                collectBatterySampleFeatureLifecycleTriggerProvider,
                retailDeviceFeatureLifecycleTriggerProvider,
                pairDevicesByDeepLinkTriggerProvider,
                appUpdatedFeatureLifecycleTriggerProvider,
                disableAdminLifecycleTriggerProvider));

    // Combines the cached triggers provider with the app event bus. The initializer itself is not
    // cached.
    this.provideFeatureLifecycleTriggersInitializerProvider =
        AppModule_ProvideFeatureLifecycleTriggersInitializerFactory.create(
            builder.appModule,
            provideFeatureLifecycleTriggersProvider,
            provideAppEventBusProvider);

    // Not cached, so each get() runs the module method again against the current configuration set
    // provider.
    this.provideStackTraceRemovalConfigurationProvider =
        LogModule_ProvideStackTraceRemovalConfigurationFactory.create(
            builder.logModule, provideConfigurationSetProvider);
  }

}
