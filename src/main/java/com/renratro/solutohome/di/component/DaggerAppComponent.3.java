package com.renratro.solutohome.di.component;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.screenshare.control.RemoteControlHandler;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.TestingOptionsProxy;
import com.renratro.solutohome.ToastProxy;
import com.renratro.solutohome.WidgetActivity;
import com.renratro.solutohome.analytics.WriteAnalyticsJob;
import com.renratro.solutohome.authentication.RegisterDeviceAuthentication;
import com.renratro.solutohome.authentication.RegisterDeviceAuthenticationHandler;
import com.renratro.solutohome.authentication.RequestAuthorizationExtensions;
import com.renratro.solutohome.configuration.providers.ResourceConfigurationProvider;
import com.renratro.solutohome.configuration.providers.server.ServerConfigurationRetriever;
import com.renratro.solutohome.configuration.refresh.RefreshConfigurationNotificationHandler;
import com.renratro.solutohome.contactSupport.call.VoipProxy;
import com.renratro.solutohome.content.walkthrough.WalkthroughProxy;
import com.renratro.solutohome.externalrequests.endpoints.gcm.TelemetryExternalGcmRequestHandler;
import com.renratro.solutohome.featureLifecycleTriggers.RetailDeviceFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.SendTelemetryFeatureLifecycleTrigger;
import com.renratro.solutohome.featureLifecycleTriggers.VoipFeatureLifecycleTrigger;
import com.renratro.solutohome.navigation.SettingsNavigator;
import com.renratro.solutohome.retail.ReceiptDownloader;
import com.renratro.solutohome.retail.RetailDeviceRegistrator;
import com.renratro.solutohome.retail.RetailTokenGcmHandler;
import com.renratro.solutohome.retail.RetailTokenGenerator;
import com.renratro.solutohome.retail.SolutionHubRegistrationProxy;
import com.renratro.solutohome.retail.SolutionHubUrlRetrieverWrapper;
import com.renratro.solutohome.retail.jobs.StoreReceiptRegistrationJob;
import com.renratro.solutohome.screenshare.RNScreenShare.ScreenSharePackage;
import com.renratro.solutohome.screenshare.ScreenShareActivity;
import com.renratro.solutohome.screenshare.ScreenShareNotificationProperties;
import com.renratro.solutohome.screenshare.ScreenShareRequestHandler;
import com.renratro.solutohome.screenshare.ScreenShareService;
import com.renratro.solutohome.screenshare.ScreenShareServiceStarter;
import com.renratro.solutohome.screenshare.notification.ScreenShareNotificationHandler;
import com.renratro.solutohome.storage.SharedPrefStorage;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendStorageTelemetryWhenStoragePermissionStateHasChanged;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendTimezoneTelemetryWhenTimezoneHasChanged;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendWifiTelemetryWhenConnectivityStateHasChanged;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionService;
import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionDisabler;
import com.renratro.solutohome.telemetry.periodic.TelemetryPeriodicCollectionScheduler;
import com.renratro.solutohome.util.DramelinErrorHandler;
import com.renratro.solutohome.util.UiEventsProxy;
import com.renratro.solutohome.util.restAdapterWrappers.RestAdapterBuilder;
import com.renratro.telemetrycollection.collectors.ReflectionExternalStoragePathProvider;
import com.renratro.telemetrycollection.collectors.TelemetryCollectionExecutor;
import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.collectors.apps.SystemAppsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.factory.TelemetryCollectorFactory;
import com.renratro.telemetrycollection.collectors.settings.SettingsTelemetryCollector;
import com.renratro.telemetrycollection.collectors.shared.screenBrightness.ScreenBrightnessRetriever;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiConfiguredNetworkRetriever;
import com.renratro.telemetrycollection.collectors.shared.wifi.WifiSettingsRetriever;
import com.renratro.telemetrycollection.collectors.storage.StorageAPIWrapper;
import com.renratro.telemetrycollection.collectors.storage.StorageTelemetryCollector;
import com.renratro.telemetrycollection.collectors.wifi.WifiTelemetryCollector;
import com.renratro.telemetrycollection.configuration.TelemetryConfigurationsRepository;

import dagger.MembersInjector;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-wide injection graph behind AppComponent. It keeps one Provider for each type handed
 * out on request and one MembersInjector for each type whose instances are created elsewhere and
 * only have their fields filled in here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Instances of the app, activities, services, jobs and receivers are not constructed through
   * this graph, so they get members injected rather than a Provider.
   */
  private MembersInjector<DramelinHomeApp> dramelinHomeAppMembersInjector;

  /**
   * These fields cannot be final, because Java only lets a final field be assigned in a
   * constructor or initializer. Here they are assigned inside the initialize helpers, so until
   * those run every field is null.
   */
  private Provider<RestAdapterBuilder> restAdapterBuilderProvider;

  private Provider<SharedPrefStorage> sharedPrefStorageProvider;

  private Provider<ResourceConfigurationProvider> resourceConfigurationProvider;

  private Provider<ServerConfigurationRetriever> serverConfigurationRetrieverProvider;

  private MembersInjector<RegisterDeviceAuthentication> registerDeviceAuthenticationMembersInjector;

  private Provider<RetailTokenGenerator> retailTokenGeneratorProvider;

  private Provider<RegisterDeviceAuthenticationHandler>
      registerDeviceAuthenticationHandlerProvider;

  private Provider<RequestAuthorizationExtensions> requestAuthorizationExtensionsProvider;

  private Provider<RetailTokenGcmHandler> retailTokenGcmHandlerProvider;

  private MembersInjector<WidgetActivity> widgetActivityMembersInjector;

  private Provider<RetailDeviceFeatureLifecycleTrigger>
      retailDeviceFeatureLifecycleTriggerProvider;

  private Provider<SendTelemetryFeatureLifecycleTrigger>
      sendTelemetryFeatureLifecycleTriggerProvider;

  private Provider<VoipFeatureLifecycleTrigger> voipFeatureLifecycleTriggerProvider;

  private Provider<TestingOptionsProxy> testingOptionsProxyProvider;

  private Provider<ToastProxy> toastProxyProvider;

  private Provider<VoipProxy> voipProxyProvider;

  private Provider<SolutionHubUrlRetrieverWrapper> solutionHubUrlRetrieverWrapperProvider;

  private Provider<RetailDeviceRegistrator> retailDeviceRegistratorProvider;

  private Provider<SolutionHubRegistrationProxy> solutionHubRegistrationProxyProvider;

  private Provider<TelemetryExternalGcmRequestHandler>
      telemetryExternalGcmRequestHandlerProvider;

  private Provider<TelemetryConfigurationsRepository>
      telemetryConfigurationsRepositoryProvider;

  private Provider<RefreshConfigurationNotificationHandler>
      refreshConfigurationNotificationHandlerProvider;

  private Provider<DramelinErrorHandler> dramelinErrorHandlerProvider;

  private Provider<StorageAPIWrapper> storageAPIWrapperProvider;

  private Provider<StorageTelemetryCollector> storageTelemetryCollectorProvider;

  private Provider<ReflectionExternalStoragePathProvider>
      reflectionExternalStoragePathProvider;

  /**
   * The whole set of telemetry collectors is supplied as a single value, so code that needs every
   * collector asks for the set rather than for each collector type.
   */
  private Provider<Set<TelemetryCollector>> setOfTelemetryCollectorProvider;

  private Provider<TelemetryCollectorFactory> telemetryCollectorFactoryProvider;

  private Provider<TelemetryCollectionExecutor> telemetryCollectionExecutorProvider;

  private Provider<TelemetryCollectionAndSending> telemetryCollectionAndSendingProvider;

  private MembersInjector<TelemetryCollectionService>
      telemetryCollectionServiceMembersInjector;

  private Provider<TelemetryPeriodicCollectionScheduler>
      telemetryPeriodicCollectionSchedulerProvider;

  private Provider<TelemetryPeriodicCollectionDisabler>
      telemetryPeriodicCollectionDisablerProvider;

  private Provider<ScreenShareServiceStarter> screenShareServiceStarterProvider;

  private Provider<ReceiptDownloader> receiptDownloaderProvider;

  private MembersInjector<StoreReceiptRegistrationJob> storeReceiptRegistrationJobMembersInjector;

  private MembersInjector<WriteAnalyticsJob> writeAnalyticsJobMembersInjector;

  private Provider<WifiConfiguredNetworkRetriever> wifiConfiguredNetworkRetrieverProvider;

  private Provider<ScreenBrightnessRetriever> screenBrightnessRetrieverProvider;

  private Provider<SettingsTelemetryCollector> settingsTelemetryCollectorProvider;

  private Provider<SystemAppsTelemetryCollector> systemAppsTelemetryCollectorProvider;

  private Provider<WifiSettingsRetriever> wifiSettingsRetrieverProvider;

  private Provider<WifiTelemetryCollector> wifiTelemetryCollectorProvider;

  private MembersInjector<SendStorageTelemetryWhenStoragePermissionStateHasChanged>
      sendStorageTelemetryWhenStoragePermissionStateHasChangedMembersInjector;

  private MembersInjector<SendTimezoneTelemetryWhenTimezoneHasChanged>
      sendTimezoneTelemetryWhenTimezoneHasChangedMembersInjector;

  private MembersInjector<SendWifiTelemetryWhenConnectivityStateHasChanged>
      sendWifiTelemetryWhenConnectivityStateHasChangedMembersInjector;

  private Provider<ScreenShareNotificationProperties> screenShareNotificationPropertiesProvider;

  private MembersInjector<ScreenShareNotificationHandler>
      screenShareNotificationHandlerMembersInjector;

  private Provider<ScreenShareRequestHandler> screenShareRequestHandlerProvider;

  private Provider<ScreenSharePackage> screenSharePackageProvider;

  private Provider<RemoteControlHandler> remoteControlHandlerProvider;

  /**
   * Analytics context filters are likewise supplied together as one set.
   */
  private Provider<Set<AnalyticsContextFilter>> setOfAnalyticsContextFilterProvider;

  private MembersInjector<ScreenShareService> screenShareServiceMembersInjector;

  private MembersInjector<ScreenShareActivity> screenShareActivityMembersInjector;

  private Provider<SettingsNavigator> settingsNavigatorProvider;

  private Provider<UiEventsProxy> uiEventsProxyProvider;

  private Provider<WalkthroughProxy> walkthroughProxyProvider;

  /**
   * The constructor is private, so new components come from the nested Builder, reached through
   * builder().
   */
  private DaggerAppComponent(Builder builder) {
    // This check only runs when Java assertions are enabled. Without them a null builder is passed
    // straight on to the initialize steps.
    assert builder != null;
    // Setup is spread over four steps that always run in this order during construction. No
    // provider or members-injector field is assigned anywhere else in this class, so all of them
    // must be set here before the component is used. Keep any new field's assignment within one of
    // these steps, and after any field it reads.
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
  }

  /**
   * This is the public entry point for building the component. Each call returns a new, separate
   * Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

}
