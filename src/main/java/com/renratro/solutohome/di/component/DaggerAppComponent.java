package com.renratro.solutohome.di.component;

import com.renratro.analytics.DefaultAnalyticsDispatcher;
import com.renratro.authentication.AuthenticationPayload;
import com.renratro.authentication.AuthenticationRegistrar;
import com.renratro.configuration.ConfigurationStream;
import com.renratro.configuration.getter.ConfigurationGetter;
import com.renratro.configuration.providers.LiveConfigurationProvider;
import com.renratro.configuration.providers.StaticConfigurationProvider;
import com.renratro.permissions.AdminPermission;
import com.renratro.solutohome.AppUpdatedReceiver;
import com.renratro.solutohome.ApplicationInfoProxy;
import com.renratro.solutohome.BluetoothStateChangedReceiver;
import com.renratro.solutohome.BootReceiver;
import com.renratro.solutohome.CarrierAppNameProxy;
import com.renratro.solutohome.FormFactorProxy;
import com.renratro.solutohome.HomeWidgetProvider;
import com.renratro.solutohome.HomeWidgetService;
import com.renratro.solutohome.account.AccountDetailsService;
import com.renratro.solutohome.analytics.AnalyticsListenerApiWriter;
import com.renratro.solutohome.applications.ApplicationChangeListener;
import com.renratro.solutohome.applications.GcmInstallAppNotificationHandler;
import com.renratro.solutohome.applications.GcmUninstallAppNotificationHandler;
import com.renratro.solutohome.audio.AgentVolumeUtils;
import com.renratro.solutohome.audio.AudioTrackFactory;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppender;
import com.renratro.solutohome.authentication.AppStorageRegistrationStore;
import com.renratro.solutohome.authentication.AuthenticationEventsBusListener;
import com.renratro.solutohome.authentication.AuthenticationProxy;
import com.renratro.solutohome.authentication.AuthenticationStatus;
import com.renratro.solutohome.car.CarFeatureLifecycleTrigger;
import com.renratro.solutohome.car.CarService;
import com.renratro.solutohome.configuration.ConfigurationProxy;
import com.renratro.solutohome.configuration.collect.CollectAgentConfigurationsHandler;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationExpiration;
import com.renratro.solutohome.configuration.persistence.CachedConfigurationProvider;
import com.renratro.solutohome.configuration.persistence.ConfigurationStorage;
import com.renratro.solutohome.configuration.providers.EllipsisStaticConfigurationProvider;
import com.renratro.solutohome.configuration.providers.server.ConfigurationApi;
import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRequestParametersProvider;
import com.renratro.solutohome.configuration.refresh.AgentConfigurationChangeListener;
import com.renratro.solutohome.configuration.refresh.ConfigurationRefresher;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationHandler;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationPresenter;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationReceiver;
import com.renratro.solutohome.contactSupport.call.CallControllerFactory;
import com.renratro.solutohome.contactSupport.call.ConnectivityChangeDuringVoipHandler;
import com.renratro.solutohome.contactSupport.call.ConnectivityChangeDuringVoipReceiver;
import com.renratro.solutohome.contactSupport.call.greenfieldWrapper.GFClient;
import com.renratro.solutohome.contactSupport.call.sounds.ButtonClickSoundPlayer;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationHandler;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationPresenter;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationReceiver;
import com.renratro.solutohome.contactSupport.views.CallProxy;
import com.renratro.solutohome.contactSupport.views.CarrierAppLauncher;
import com.renratro.solutohome.contactSupport.views.CarrierAppNavigatorController;
import com.renratro.solutohome.content.ContentReactWebViewManager;
import com.renratro.solutohome.content.ContentWebViewPackage;
import com.renratro.solutohome.conversation.ConversationBroadcastReceiver;
import com.renratro.solutohome.conversation.ConversationNotificationPresenter;
import com.renratro.solutohome.conversation.GcmConversationNotificationHandler;
import com.renratro.solutohome.deviceGroup.DevicePairer;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.externalrequests.ExternalRequestsFacade;
import com.renratro.solutohome.externalrequests.requesthandlers.CollectTelemetryExternalRequestHandler;
import com.renratro.solutohome.featureLifecycleTriggers.AccountDetailsServiceLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.AppUpdatedFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.BatterySamplesCollectionActions;
import com.renratro.solutohome.featureLifecycleTriggers.CollectBatterySampleFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.DeviceGetStartedFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.DeviceRegistrationFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.DisableAdminLifecycleTrigger;
import com.renratro.solutohome.friendlyName.FriendlyNameGetter;
import com.renratro.solutohome.friendlyName.FriendlyNameListener;
import com.renratro.solutohome.gcm.AppForegroundChecker;
import com.renratro.solutohome.gcm.GcmIntentService;
import com.renratro.solutohome.gcm.GroupNotificationsCanceler;
import com.renratro.solutohome.gcm.badgeCalculators.AsyncChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ConversationNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.handlers.DeviceSecretHandler;
import com.renratro.solutohome.gcm.handlers.GcmValidationRequestHandler;
import com.renratro.solutohome.getStarted.DeviceGetStartedService;
import com.renratro.solutohome.getStarted.GetStartedClickedController;
import com.renratro.solutohome.identity.HardwareIdProvider;
import com.renratro.solutohome.openApp.GcmOpenAppNotificationHandler;
import com.renratro.solutohome.permissions.AppPermissionsProxy;
import com.renratro.solutohome.permissions.DangerousPermissionRequestManager;
import com.renratro.solutohome.referral.BranchDeepLinkService;
import com.renratro.solutohome.registration.ConnectivityChangeReceiverForRegistrationDecider;
import com.renratro.solutohome.registration.ConnectivityChangeReceiverForRegistrationRetry;
import com.renratro.solutohome.registration.DeviceIdentificationService;
import com.renratro.solutohome.registration.DeviceRegistrationApiModelCreator;
import com.renratro.solutohome.registration.DeviceRegistrationService;
import com.renratro.solutohome.registration.GcmForceSendRegistrationInfoRequestHandler;
import com.renratro.solutohome.registration.GcmLifetimeSynchronizer;
import com.renratro.solutohome.registration.GcmPushNotificationRegisteredHandler;
import com.renratro.solutohome.registration.GcmTokenProvider;
import com.renratro.solutohome.remoteNavigation.GcmRemoteSwitchToAppNotificationHandler;
import com.renratro.solutohome.retail.EmailPersistenceEventsBusListener;
import com.renratro.solutohome.retail.EmailPersistor;
import com.renratro.solutohome.retail.jobs.BeginRetailTokenGenerationJob;
import com.renratro.solutohome.screenshare.GcmScreenShareAccessHandler;
import com.renratro.solutohome.sendLink.GcmSendLinkNotificationHandler;
import com.renratro.solutohome.sendText.GcmSendTextNotificationHandler;
import com.renratro.solutohome.storage.AppStorageProxy;
import com.renratro.solutohome.telemetry.DefaultTelemetrySender;
import com.renratro.solutohome.telemetry.batterySamples.BatterySamplesAggregatorService;
import com.renratro.solutohome.util.BackButtonProxy;
import com.renratro.solutohome.util.BridgeServicesInitializer;
import com.renratro.solutohome.util.DeviceInfoProxy;
import com.renratro.solutohome.util.location.CountryCodeApi;
import com.renratro.solutohome.util.restAdapterWrappers.HttpClientFactory;
import com.renratro.telemetrycollection.collectors.account.AccountMailTelemetryCollector;
import com.renratro.telemetrycollection.collectors.apps.AppsInformationRetriever;
import com.renratro.telemetrycollection.collectors.apps.AppsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.battery.BatterySamplesTelemetryCollector;
import com.renratro.telemetrycollection.collectors.battery.samplescollection.BatterySamplesRepository;
import com.renratro.telemetrycollection.collectors.dataUsage.DataUsageTelemetryCollector;
import com.renratro.telemetrycollection.collectors.permissions.DangerousPermissionsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.permissions.DrawOnOtherAppsTelemetryCollector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds one javax.inject Provider per binding of the application graph, plus a MembersInjector for
 * each type whose objects are built outside the graph and only have their members filled in. The
 * class is final, so new bindings are exposed through AppComponent rather than through a subclass.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * No field has an initializer, so every field starts as null. Calling get() or injectMembers()
   * on a field before it has been assigned throws NullPointerException. A Provider may return a
   * new or a shared instance on each get(), depending on how its binding is scoped, so callers
   * should assume neither.
   */
  private Provider<AdminPermission> adminPermissionProvider;

  /**
   * AuthenticationRegistrar and AuthenticationPayload come from com.renratro.authentication.
   * AuthenticationProxy, AuthenticationStatus and AuthenticationEventsBusListener come from the
   * app's own authentication package. Only the imports tell which package a name refers to.
   */
  private Provider<AuthenticationRegistrar> authenticationRegistrarProvider;

  private Provider<AppStorageProxy> appStorageProxyProvider;

  private Provider<ConfigurationProxy> configurationProxyProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<DeviceInfoProxy> deviceInfoProxyProvider;

  private Provider<ApplicationInfoProxy> applicationInfoProxyProvider;

  private Provider<CarrierAppNameProxy> carrierAppNameProxyProvider;

  private Provider<FormFactorProxy> formFactorProxyProvider;

  private Provider<BackButtonProxy> backButtonProxyProvider;

  private Provider<AppPermissionsProxy> appPermissionsProxyProvider;

  private Provider<AppForegroundChecker> appForegroundCheckerProvider;

  private Provider<GroupNotificationsCanceler> groupNotificationsCancelerProvider;

  private Provider<ConfigurationGetter> configurationGetterProvider;

  /**
   * Chat, conversation and async chat each have a presenter, a badge calculator and a handler. A
   * new notification kind added beside them needs all three bindings.
   */
  private Provider<ChatNotificationPresenter> chatNotificationPresenterProvider;

  private Provider<ChatNotificationBadgeCalculator> chatNotificationBadgeCalculatorProvider;

  private Provider<ChatNotificationHandler> chatNotificationHandlerProvider;

  private Provider<ConversationNotificationPresenter>
      conversationNotificationPresenterProvider;

  private Provider<ConversationNotificationBadgeCalculator>
      conversationNotificationBadgeCalculatorProvider;

  private Provider<GcmConversationNotificationHandler> gcmConversationNotificationHandlerProvider;

  private Provider<AsyncChatNotificationPresenter> asyncChatNotificationPresenterProvider;

  private Provider<AsyncChatNotificationBadgeCalculator>
      asyncChatNotificationBadgeCalculatorProvider;

  private Provider<AsyncChatNotificationHandler> asyncChatNotificationHandlerProvider;

  /**
   * This type is com.renratro.solutohome.EventBus, which is not the EventBus imported from the
   * eventBus package. The two buses exist side by side, and the fully qualified name and the
   * suffix 2 keep them apart. Swapping one field for the other changes which bus a consumer talks
   * to.
   */
  private Provider<com.renratro.solutohome.EventBus> eventBusProvider2;

  private Provider<GcmSendTextNotificationHandler> gcmSendTextNotificationHandlerProvider;

  private Provider<GcmSendLinkNotificationHandler> gcmSendLinkNotificationHandlerProvider;

  private Provider<GcmScreenShareAccessHandler> gcmScreenShareAccessHandlerProvider;

  private Provider<AppUpdatedFeatureLifecycleTrigger> appUpdatedFeatureLifecycleTriggerProvider;

  private Provider<DeviceSecretHandler> deviceSecretHandlerProvider;

  private Provider<GcmForceSendRegistrationInfoRequestHandler>
      gcmForceSendRegistrationInfoRequestHandlerProvider;

  private Provider<GcmUninstallAppNotificationHandler> gcmUninstallAppNotificationHandlerProvider;

  private Provider<GcmValidationRequestHandler> gcmValidationRequestHandlerProvider;

  private Provider<DeviceRegistrationFeatureLifecycleTrigger>
      deviceRegistrationFeatureLifecycleTriggerProvider;

  /**
   * The value here is a GcmTokenProvider, not a token; get() returns the GcmTokenProvider object
   * itself. The same holds for hardwareIdProvider and cachedConfigurationProvider, whose names
   * also drop the repeated suffix.
   */
  private Provider<GcmTokenProvider> gcmTokenProvider;

  private Provider<GcmInstallAppNotificationHandler> gcmInstallAppNotificationHandlerProvider;

  private Provider<AppStorageRegistrationStore> appStorageRegistrationStoreProvider;

  private Provider<GcmPushNotificationRegisteredHandler>
      gcmPushNotificationRegisteredHandlerProvider;

  private Provider<GcmLifetimeSynchronizer> gcmLifetimeSynchronizerProvider;

  private Provider<AuthenticationStatus> authenticationStatusProvider;

  private Provider<HttpClientFactory> httpClientFactoryProvider;

  private Provider<AccountMailTelemetryCollector> accountMailTelemetryCollectorProvider;

  private Provider<AnalyticsListenerApiWriter> analyticsListenerApiWriterProvider;

  private Provider<DefaultAnalyticsDispatcher> defaultAnalyticsDispatcherProvider;

  private Provider<CarrierAppNavigatorController> carrierAppNavigatorControllerProvider;

  private Provider<CallProxy> callProxyProvider;

  private Provider<GFClient> gFClientProvider;

  private Provider<CallControllerFactory> callControllerFactoryProvider;

  private Provider<ConnectivityChangeDuringVoipHandler> connectivityChangeDuringVoipHandlerProvider;

  /**
   * MembersInjector fields serve classes whose objects are created elsewhere, such as the
   * receivers and services the Android platform constructs itself. They inject members into an
   * existing object rather than building a new one, so the target must already exist when
   * injectMembers() is called.
   */
  private MembersInjector<ConnectivityChangeDuringVoipReceiver>
      connectivityChangeDuringVoipReceiverMembersInjector;

  private Provider<ConfigurationRefresher> configurationRefresherProvider;

  private Provider<EmailPersistor> emailPersistorProvider;

  private Provider<ContentReactWebViewManager> contentReactWebViewManagerProvider;

  private Provider<ContentWebViewPackage> contentWebViewPackageProvider;

  private Provider<AgentConfigurationChangeListener> agentConfigurationChangeListenerProvider;

  private Provider<DefaultTelemetrySender> defaultTelemetrySenderProvider;

  private Provider<AppsTelemetryCollector> appsTelemetryCollectorProvider;

  private Provider<DataUsageTelemetryCollector> dataUsageTelemetryCollectorProvider;

  private Provider<AudioTrackFactory> audioTrackFactoryProvider;

  private Provider<ButtonClickSoundPlayer> buttonClickSoundPlayerProvider;

  private Provider<DangerousPermissionsTelemetryCollector>
      dangerousPermissionsTelemetryCollectorProvider;

  private Provider<DrawOnOtherAppsTelemetryCollector> drawOnOtherAppsTelemetryCollectorProvider;

  private Provider<BatterySamplesRepository> batterySamplesRepositoryProvider;

  private Provider<BatterySamplesTelemetryCollector> batterySamplesTelemetryCollectorProvider;

  private Provider<CollectTelemetryExternalRequestHandler>
      collectTelemetryExternalRequestHandlerProvider;

  private Provider<ExternalRequestsFacade> externalRequestsFacadeProvider;

  private Provider<EmailPersistenceEventsBusListener> emailPersistenceEventsBusListenerProvider;

  private Provider<BridgeServicesInitializer> bridgeServicesInitializerProvider;

  private Provider<DeviceRegistrationApiModelCreator> deviceRegistrationApiModelCreatorProvider;

  private Provider<HardwareIdProvider> hardwareIdProvider;

  private Provider<AuthenticationEventsBusListener> authenticationEventsBusListenerProvider;

  private Provider<AuthenticationPayload> authenticationPayloadProvider;

  /**
   * The type is CachedConfigurationExpiration even though the field name differs. When tracing
   * this binding, go by the type, not the name. The same applies to the other fields whose names
   * begin with get.
   */
  private Provider<CachedConfigurationExpiration> getConfigurationExpirationCheckerProvider;

  private Provider<ConfigurationStream> configurationStreamProvider;

  private Provider<FriendlyNameGetter> friendlyNameGetterProvider;

  private Provider<FriendlyNameListener> friendlyNameListenerProvider;

  private Provider<GetStartedClickedController> getStartedClickedControllerProvider;

  private Provider<AuthenticationProxy> authenticationProxyProvider;

  private Provider<CollectBatterySampleFeatureLifecycleTrigger>
      collectBatterySampleFeatureLifecycleTriggerProvider;

  /**
   * GcmUninstallAppNotificationHandler has both a Provider and a MembersInjector. It can be taken
   * from the graph or completed after being created outside it. Any change to its injected members
   * affects both paths.
   */
  private MembersInjector<GcmUninstallAppNotificationHandler>
      gcmUninstallAppNotificationHandlerMembersInjector;

  private Provider<AppsInformationRetriever> appsInformationRetrieverProvider;

  private Provider<DevicePairer> devicePairerProvider;

  private Provider<DeviceGetStartedFeatureLifecycleTrigger>
      deviceGetStartedFeatureLifecycleTriggerProvider;

  private Provider<BranchDeepLinkService> branchDeepLinkServiceProvider;

  private Provider<DisableAdminLifecycleTrigger> disableAdminLifecycleTriggerProvider;

  private Provider<AccountDetailsServiceLifecycleTrigger>
      accountDetailsServiceLifecycleTriggerProvider;

  private MembersInjector<AccountDetailsService> accountDetailsServiceMembersInjector;

  private MembersInjector<BluetoothStateChangedReceiver>
      bluetoothStateChangedReceiverMembersInjector;

  private MembersInjector<BootReceiver> bootReceiverMembersInjector;

  private MembersInjector<CarService> carServiceMembersInjector;

  private Provider<CarFeatureLifecycleTrigger> carFeatureLifecycleTriggerProvider;

  /**
   * These receiver injectors run on objects the platform has already created. Injected members are
   * therefore absent until injectMembers() has been called on that object.
   */
  private MembersInjector<ChatNotificationReceiver> chatNotificationReceiverMembersInjector;

  private MembersInjector<ConversationBroadcastReceiver>
      conversationBroadcastReceiverMembersInjector;

  private MembersInjector<AsyncChatNotificationReceiver>
      asyncChatNotificationReceiverMembersInjector;

  private MembersInjector<ConnectivityChangeReceiverForRegistrationRetry>
      connectivityChangeReceiverForRegistrationRetryMembersInjector;

  private Provider<ConnectivityChangeReceiverForRegistrationDecider>
      connectivityChangeReceiverForRegistrationDeciderProvider;

  private MembersInjector<HomeWidgetProvider> homeWidgetProviderMembersInjector;

  private MembersInjector<HomeWidgetService> homeWidgetServiceMembersInjector;

  private MembersInjector<BeginRetailTokenGenerationJob>
      beginRetailTokenGenerationJobMembersInjector;

  /**
   * CollectAgentConfigurationsHandler also has a MembersInjector below. Members added to that
   * class must be injectable on both paths.
   */
  private Provider<CollectAgentConfigurationsHandler> collectAgentConfigurationsHandlerProvider;

  /**
   * This uses the same pairing as GcmUninstallAppNotificationHandler. The Provider above builds
   * new instances, and this injector fills in ones created elsewhere.
   */
  private MembersInjector<CollectAgentConfigurationsHandler>
      collectAgentConfigurationsHandlerMembersInjector;

  private Provider<GcmRemoteSwitchToAppNotificationHandler>
      gcmRemoteSwitchToAppNotificationHandlerProvider;

  private Provider<CrashlyticsAppender> crashlyticsAppenderProvider;

  private Provider<BatterySamplesCollectionActions> batterySamplesCollectionActionsProvider;

  private MembersInjector<ApplicationChangeListener> applicationChangeListenerMembersInjector;

  private MembersInjector<AppUpdatedReceiver> appUpdatedReceiverMembersInjector;

  private Provider<DangerousPermissionRequestManager> dangerousPermissionRequestManagerProvider;

  private MembersInjector<BatterySamplesAggregatorService>
      batterySamplesAggregatorServiceMembersInjector;

  private MembersInjector<GcmIntentService> gcmIntentServiceMembersInjector;

  private MembersInjector<DeviceIdentificationService> deviceIdentificationServiceMembersInjector;

  private MembersInjector<DeviceGetStartedService> deviceGetStartedServiceMembersInjector;

  private MembersInjector<DeviceRegistrationService> deviceRegistrationServiceMembersInjector;

  private Provider<GcmOpenAppNotificationHandler> gcmOpenAppNotificationHandlerProvider;

  private Provider<AgentVolumeUtils> agentVolumeUtilsProvider;

  private Provider<CachedConfigurationProvider> cachedConfigurationProvider;

  private Provider<CarrierAppLauncher> carrierAppLauncherProvider;

  private Provider<ConfigurationStorage> configurationStorageProvider;

  private Provider<ConfigurationApi> getConfigurationApiProvider;

  private Provider<CountryCodeApi> getCountryCodeApiProvider;

  private Provider<ServerConfigurationRequestParametersProvider>
      getServerConfigurationRequestParametersProvider;

  private Provider<LiveConfigurationProvider> getLiveConfigurationProvider;

  /**
   * This is bound under its concrete type, separately from the list of StaticConfigurationProvider
   * below. The field alone does not show whether the list contains this same provider.
   */
  private Provider<EllipsisStaticConfigurationProvider> ellipsisStaticConfigurationProvider;

  /**
   * The whole list of StaticConfigurationProvider is a single binding, so one get() returns all of
   * it. The order and contents of the list come from that binding, not from anything in this
   * class.
   */
  private Provider<List<StaticConfigurationProvider>> getConfigurationProvidersProvider;
}
