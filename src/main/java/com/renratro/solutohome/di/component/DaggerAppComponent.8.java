package com.renratro.solutohome.di.component;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.AppUpdatedReceiver;
import com.renratro.solutohome.BluetoothStateChangedReceiver;
import com.renratro.solutohome.BootReceiver;
import com.renratro.solutohome.HomeWidgetProvider;
import com.renratro.solutohome.PowerConnectedReceiver;
import com.renratro.solutohome.PowerDisconnectedReceiver;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.analytics.WriteAnalyticsJob;
import com.renratro.solutohome.applications.ApplicationChangeListener;
import com.renratro.solutohome.applications.InstallAppService;
import com.renratro.solutohome.authentication.AuthenticationModule;
import com.renratro.solutohome.authentication.RegisterDeviceAuthentication;
import com.renratro.solutohome.car.CarModule;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationReceiver;
import com.renratro.solutohome.contactSupport.call.ConnectivityChangeDuringVoipReceiver;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationReceiver;
import com.renratro.solutohome.conversation.ConversationBroadcastReceiver;
import com.renratro.solutohome.conversation.ExpandedImageRetriever;
import com.renratro.solutohome.deviceGroup.jobs.PairDevicesJob;
import com.renratro.solutohome.di.modules.AnalyticsModule;
import com.renratro.solutohome.di.modules.AndroidModule;
import com.renratro.solutohome.di.modules.AppModule;
import com.renratro.solutohome.di.modules.AppStorageModule;
import com.renratro.solutohome.di.modules.ConfigurationDiModule;
import com.renratro.solutohome.di.modules.DeviceInfoModule;
import com.renratro.solutohome.di.modules.DeviceRegistrationModule;
import com.renratro.solutohome.di.modules.FeatureLifeCycleTriggerModule;
import com.renratro.solutohome.di.modules.GcmIntentServiceModule;
import com.renratro.solutohome.di.modules.LogModule;
import com.renratro.solutohome.di.modules.NotificationsModule;
import com.renratro.solutohome.di.modules.RestAdaptersModule;
import com.renratro.solutohome.di.modules.TelemetryCollectionModule;
import com.renratro.solutohome.di.modules.TelemetryModule;
import com.renratro.solutohome.di.modules.TestingModule;
import com.renratro.solutohome.di.modules.UiModule;
import com.renratro.solutohome.di.modules.VoipModule;
import com.renratro.solutohome.gcm.GcmIntentService;
import com.renratro.solutohome.gcm.InstanceIDUpdateListenerService;
import com.renratro.solutohome.jobExecution.JobExecutionModule;
import com.renratro.solutohome.registration.ConnectivityChangeReceiverForRegistrationRetry;
import com.renratro.solutohome.registration.PushNotificationIdUpdateService;
import com.renratro.solutohome.retail.jobs.BeginRetailTokenGenerationJob;
import com.renratro.solutohome.retail.jobs.OnlinePurchaseRegistrationJob;
import com.renratro.solutohome.retail.jobs.StoreReceiptRegistrationJob;
import com.renratro.solutohome.screenshare.ScreenShareModule;
import com.renratro.solutohome.screenshare.ScreenShareService;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.batterySamples.BatterySamplesAggregatorService;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendStorageTelemetryWhenStoragePermissionStateHasChanged;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendTimezoneTelemetryWhenTimezoneHasChanged;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendWifiTelemetryWhenConnectivityStateHasChanged;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that fills the fields of framework-created objects (services, receivers, jobs, the app
 * class and the widget provider) and hands out a few shared objects. Each target type has its own
 * overload of inject, backed by its own members injector.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One members injector per injectable type. A type with no field here cannot be injected through
   * this component.
   */
  private MembersInjector<ScreenShareService> screenShareServiceMembersInjector;

  private MembersInjector<InstallAppService> installAppServiceMembersInjector;

  private MembersInjector<PushNotificationIdUpdateService>
      pushNotificationIdUpdateServiceMembersInjector;

  private MembersInjector<TelemetryCollectionService> telemetryCollectionServiceMembersInjector;

  private MembersInjector<GcmIntentService> gcmIntentServiceMembersInjector;

  private MembersInjector<InstanceIDUpdateListenerService>
      instanceIDUpdateListenerServiceMembersInjector;

  private MembersInjector<BatterySamplesAggregatorService>
      batterySamplesAggregatorServiceMembersInjector;

  private MembersInjector<SendStorageTelemetryWhenStoragePermissionStateHasChanged>
      sendStorageTelemetryWhenStoragePermissionStateHasChangedMembersInjector;

  private MembersInjector<SendTimezoneTelemetryWhenTimezoneHasChanged>
      sendTimezoneTelemetryWhenTimezoneHasChangedMembersInjector;

  private MembersInjector<SendWifiTelemetryWhenConnectivityStateHasChanged>
      sendWifiTelemetryWhenConnectivityStateHasChangedMembersInjector;

  private MembersInjector<AppUpdatedReceiver> appUpdatedReceiverMembersInjector;

  private MembersInjector<BluetoothStateChangedReceiver>
      bluetoothStateChangedReceiverMembersInjector;

  private MembersInjector<BootReceiver> bootReceiverMembersInjector;

  private MembersInjector<ConnectivityChangeDuringVoipReceiver>
      connectivityChangeDuringVoipReceiverMembersInjector;

  private MembersInjector<ConnectivityChangeReceiverForRegistrationRetry>
      connectivityChangeReceiverForRegistrationRetryMembersInjector;

  private MembersInjector<ConversationBroadcastReceiver>
      conversationBroadcastReceiverMembersInjector;

  private MembersInjector<PowerConnectedReceiver> powerConnectedReceiverMembersInjector;

  private MembersInjector<PowerDisconnectedReceiver> powerDisconnectedReceiverMembersInjector;

  private MembersInjector<ApplicationChangeListener> applicationChangeListenerMembersInjector;

  private MembersInjector<ChatNotificationReceiver> chatNotificationReceiverMembersInjector;

  private MembersInjector<AsyncChatNotificationReceiver>
      asyncChatNotificationReceiverMembersInjector;

  private MembersInjector<DramelinHomeApp> dramelinHomeAppMembersInjector;

  private MembersInjector<HomeWidgetProvider> homeWidgetProviderMembersInjector;

  private MembersInjector<RegisterDeviceAuthentication> registerDeviceAuthenticationMembersInjector;

  private MembersInjector<BeginRetailTokenGenerationJob>
      beginRetailTokenGenerationJobMembersInjector;

  private MembersInjector<PairDevicesJob> pairDevicesJobMembersInjector;

  private MembersInjector<StoreReceiptRegistrationJob> storeReceiptRegistrationJobMembersInjector;

  private MembersInjector<OnlinePurchaseRegistrationJob>
      onlinePurchaseRegistrationJobMembersInjector;

  private MembersInjector<WriteAnalyticsJob> writeAnalyticsJobMembersInjector;

  /**
   * Providers behind the four getters at the end of the class. Whether each call yields a new
   * object or a shared one is decided by the provider, not by this class.
   */
  private Provider<AnalyticsDispatcher> provideAnalyticsDispatcherProvider;

  private Provider<ConfigurationSet> provideConfigurationSetProvider;

  private Provider<ExpandedImageRetriever> provideImageRetriverProvider;

  private Provider<AppStorage> provideAppStorageProvider;

  /**
   * Java picks the inject overload from the argument's compile-time type. A subclass passed
   * through a base-class reference gets only the base type's fields filled. Callers should pass
   * the most specific declared type they hold.
   */
  @Override
  public void inject(ScreenShareService screenShareService) {
    // The instance is only handed to the injector. Its fields are set on this existing object, and
    // nothing new is created or returned.
    screenShareServiceMembersInjector.injectMembers(screenShareService);
  }

  @Override
  public void inject(InstallAppService installAppService) {
    installAppServiceMembersInjector.injectMembers(installAppService);
  }

  @Override
  public void inject(PushNotificationIdUpdateService pushNotificationIdUpdateService) {
    pushNotificationIdUpdateServiceMembersInjector.injectMembers(pushNotificationIdUpdateService);
  }

  @Override
  public void inject(TelemetryCollectionService telemetryCollectionService) {
    telemetryCollectionServiceMembersInjector.injectMembers(telemetryCollectionService);
  }

  @Override
  public void inject(GcmIntentService gcmIntentService) {
    gcmIntentServiceMembersInjector.injectMembers(gcmIntentService);
  }

  @Override
  public void inject(InstanceIDUpdateListenerService instanceIDUpdateListenerService) {
    instanceIDUpdateListenerServiceMembersInjector.injectMembers(instanceIDUpdateListenerService);
  }

  @Override
  public void inject(BatterySamplesAggregatorService batterySamplesAggregatorService) {
    batterySamplesAggregatorServiceMembersInjector.injectMembers(batterySamplesAggregatorService);
  }

  @Override
  public void inject(
      SendStorageTelemetryWhenStoragePermissionStateHasChanged
          sendStorageTelemetryWhenStoragePermissionStateHasChanged) {
    // The receiver types below are injected the same way. The receiver must call inject itself
    // before touching any injected field.
    sendStorageTelemetryWhenStoragePermissionStateHasChangedMembersInjector.injectMembers(
        sendStorageTelemetryWhenStoragePermissionStateHasChanged);
  }

  @Override
  public void inject(
      SendTimezoneTelemetryWhenTimezoneHasChanged sendTimezoneTelemetryWhenTimezoneHasChanged) {
    sendTimezoneTelemetryWhenTimezoneHasChangedMembersInjector.injectMembers(
        sendTimezoneTelemetryWhenTimezoneHasChanged);
  }

  @Override
  public void inject(
      SendWifiTelemetryWhenConnectivityStateHasChanged
          sendWifiTelemetryWhenConnectivityStateHasChanged) {
    sendWifiTelemetryWhenConnectivityStateHasChangedMembersInjector.injectMembers(
        sendWifiTelemetryWhenConnectivityStateHasChanged);
  }

  @Override
  public void inject(AppUpdatedReceiver appUpdatedReceiver) {
    appUpdatedReceiverMembersInjector.injectMembers(appUpdatedReceiver);
  }

  @Override
  public void inject(BluetoothStateChangedReceiver bluetoothStateChangedReceiver) {
    bluetoothStateChangedReceiverMembersInjector.injectMembers(bluetoothStateChangedReceiver);
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    bootReceiverMembersInjector.injectMembers(bootReceiver);
  }

  @Override
  public void inject(ConnectivityChangeDuringVoipReceiver connectivityChangeDuringVoipReceiver) {
    connectivityChangeDuringVoipReceiverMembersInjector.injectMembers(
        connectivityChangeDuringVoipReceiver);
  }

  @Override
  public void inject(
      ConnectivityChangeReceiverForRegistrationRetry
          connectivityChangeReceiverForRegistrationRetry) {
    connectivityChangeReceiverForRegistrationRetryMembersInjector.injectMembers(
        connectivityChangeReceiverForRegistrationRetry);
  }

  @Override
  public void inject(ConversationBroadcastReceiver conversationBroadcastReceiver) {
    conversationBroadcastReceiverMembersInjector.injectMembers(conversationBroadcastReceiver);
  }

  @Override
  public void inject(PowerConnectedReceiver powerConnectedReceiver) {
    powerConnectedReceiverMembersInjector.injectMembers(powerConnectedReceiver);
  }

  @Override
  public void inject(PowerDisconnectedReceiver powerDisconnectedReceiver) {
    powerDisconnectedReceiverMembersInjector.injectMembers(powerDisconnectedReceiver);
  }

  @Override
  public void inject(ApplicationChangeListener applicationChangeListener) {
    applicationChangeListenerMembersInjector.injectMembers(applicationChangeListener);
  }

  @Override
  public void inject(ChatNotificationReceiver chatNotificationReceiver) {
    chatNotificationReceiverMembersInjector.injectMembers(chatNotificationReceiver);
  }

  @Override
  public void inject(AsyncChatNotificationReceiver asyncChatNotificationReceiver) {
    asyncChatNotificationReceiverMembersInjector.injectMembers(asyncChatNotificationReceiver);
  }

  /**
   * The application object is injected like any other target. Nothing is filled into it until this
   * call has run.
   */
  @Override
  public void inject(DramelinHomeApp dramelinHomeApp) {
    dramelinHomeAppMembersInjector.injectMembers(dramelinHomeApp);
  }

  @Override
  public void inject(HomeWidgetProvider homeWidgetProvider) {
    homeWidgetProviderMembersInjector.injectMembers(homeWidgetProvider);
  }

  @Override
  public void inject(RegisterDeviceAuthentication registerDeviceAuthentication) {
    registerDeviceAuthenticationMembersInjector.injectMembers(registerDeviceAuthentication);
  }

  @Override
  public void inject(BeginRetailTokenGenerationJob beginRetailTokenGenerationJob) {
    beginRetailTokenGenerationJobMembersInjector.injectMembers(beginRetailTokenGenerationJob);
  }

  @Override
  public void inject(PairDevicesJob pairDevicesJob) {
    pairDevicesJobMembersInjector.injectMembers(pairDevicesJob);
  }

  @Override
  public void inject(StoreReceiptRegistrationJob storeReceiptRegistrationJob) {
    storeReceiptRegistrationJobMembersInjector.injectMembers(storeReceiptRegistrationJob);
  }

  @Override
  public void inject(OnlinePurchaseRegistrationJob onlinePurchaseRegistrationJob) {
    onlinePurchaseRegistrationJobMembersInjector.injectMembers(onlinePurchaseRegistrationJob);
  }

  @Override
  public void inject(WriteAnalyticsJob writeAnalyticsJob) {
    writeAnalyticsJobMembersInjector.injectMembers(writeAnalyticsJob);
  }

  /**
   * Each getter calls get() on its provider every time, so the provider, not this method, decides
   * whether callers share an instance.
   */
  @Override
  public AnalyticsDispatcher getAnalyticsDispatcher() {
    return provideAnalyticsDispatcherProvider.get();
  }

  @Override
  public ConfigurationSet getConfigurationSet() {
    return provideConfigurationSetProvider.get();
  }

  @Override
  public ExpandedImageRetriever getExpandedImageRetriever() {
    return provideImageRetriverProvider.get();
  }

  @Override
  public AppStorage getAppStorage() {
    return provideAppStorageProvider.get();
  }

  /**
   * Collects module instances before the component is made. Android and app modules are required,
   * and every other module falls back to a default built with its no-argument constructor. Setters
   * may be called in any order, and calling one twice keeps the last value.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private ConfigurationDiModule configurationDiModule;

    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    private JobExecutionModule jobExecutionModule;

    private AppStorageModule appStorageModule;

    private DeviceInfoModule deviceInfoModule;

    private NotificationsModule notificationsModule;

    private RestAdaptersModule restAdaptersModule;

    private CarModule carModule;

    private VoipModule voipModule;

    private AuthenticationModule authenticationModule;

    private ScreenShareModule screenShareModule;

    private DeviceRegistrationModule deviceRegistrationModule;

    private TelemetryCollectionModule telemetryCollectionModule;

    private TelemetryModule telemetryModule;

    private GcmIntentServiceModule gcmIntentServiceModule;

    private TestingModule testingModule;

    private FeatureLifeCycleTriggerModule featureLifeCycleTriggerModule;

    private LogModule logModule;

    /**
     * Instances come only from inside this class, so the build rules below cannot be bypassed.
     */
    private Builder() {
    }

    /**
     * Checks the required modules and fills in defaults, then constructs the component from this
     * builder. The defaults are written back into the builder's own fields. A second build() on
     * the same builder therefore reuses those same default module objects rather than making fresh
     * ones.
     */
    public AppComponent build() {
      // The Android module has no default and must be supplied. When both required modules are
      // missing, this check runs first, so the exception names the Android module.
      if (androidModule == null) {
        throw new IllegalStateException(
            AndroidModule.class.getCanonicalName() + " must be set");
      }
      // Optional modules are created here only when the caller left them unset. A module passed in
      // through a setter is never replaced.
      if (configurationDiModule == null) {
        this.configurationDiModule = new ConfigurationDiModule();
      }
      // The app module is also required. A missing one fails here with IllegalStateException,
      // before any default below is created.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (jobExecutionModule == null) {
        this.jobExecutionModule = new JobExecutionModule();
      }
      if (appStorageModule == null) {
        this.appStorageModule = new AppStorageModule();
      }
      if (deviceInfoModule == null) {
        this.deviceInfoModule = new DeviceInfoModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      if (restAdaptersModule == null) {
        this.restAdaptersModule = new RestAdaptersModule();
      }
      if (carModule == null) {
        this.carModule = new CarModule();
      }
      if (voipModule == null) {
        this.voipModule = new VoipModule();
      }
      if (authenticationModule == null) {
        this.authenticationModule = new AuthenticationModule();
      }
      if (screenShareModule == null) {
        this.screenShareModule = new ScreenShareModule();
      }
      if (deviceRegistrationModule == null) {
        this.deviceRegistrationModule = new DeviceRegistrationModule();
      }
      if (telemetryCollectionModule == null) {
        this.telemetryCollectionModule = new TelemetryCollectionModule();
      }
      if (telemetryModule == null) {
        this.telemetryModule = new TelemetryModule();
      }
      if (gcmIntentServiceModule == null) {
        this.gcmIntentServiceModule = new GcmIntentServiceModule();
      }
      // The testing module gets a default like the others. A caller only needs to set it to
      // override that default.
      if (testingModule == null) {
        this.testingModule = new TestingModule();
      }
      if (featureLifeCycleTriggerModule == null) {
        this.featureLifeCycleTriggerModule = new FeatureLifeCycleTriggerModule();
      }
      if (logModule == null) {
        this.logModule = new LogModule();
      }
      // Every module field is non-null from here on. That holds whether it was supplied or
      // defaulted.
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException at the call site. Otherwise a missing
     * module would only surface later in build(). Each returns this so calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Setting this module is required before build(). It has no default.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Optional. Left unset, build() uses a default instance.
     */
    public Builder logModule(LogModule logModule) {
      this.logModule = Preconditions.checkNotNull(logModule);
      return this;
    }

    public Builder configurationDiModule(ConfigurationDiModule configurationDiModule) {
      this.configurationDiModule = Preconditions.checkNotNull(configurationDiModule);
      return this;
    }

    public Builder appStorageModule(AppStorageModule appStorageModule) {
      this.appStorageModule = Preconditions.checkNotNull(appStorageModule);
      return this;
    }

    public Builder deviceInfoModule(DeviceInfoModule deviceInfoModule) {
      this.deviceInfoModule = Preconditions.checkNotNull(deviceInfoModule);
      return this;
    }

    public Builder featureLifeCycleTriggerModule(
        FeatureLifeCycleTriggerModule featureLifeCycleTriggerModule) {
      this.featureLifeCycleTriggerModule = Preconditions.checkNotNull(featureLifeCycleTriggerModule);
      return this;
    }

    public Builder telemetryModule(TelemetryModule telemetryModule) {
      this.telemetryModule = Preconditions.checkNotNull(telemetryModule);
      return this;
    }

    public Builder telemetryCollectionModule(TelemetryCollectionModule telemetryCollectionModule) {
      this.telemetryCollectionModule = Preconditions.checkNotNull(telemetryCollectionModule);
      return this;
    }

    public Builder restAdaptersModule(RestAdaptersModule restAdaptersModule) {
      this.restAdaptersModule = Preconditions.checkNotNull(restAdaptersModule);
      return this;
    }

    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder deviceRegistrationModule(DeviceRegistrationModule deviceRegistrationModule) {
      this.deviceRegistrationModule = Preconditions.checkNotNull(deviceRegistrationModule);
      return this;
    }

    public Builder jobExecutionModule(JobExecutionModule jobExecutionModule) {
      this.jobExecutionModule = Preconditions.checkNotNull(jobExecutionModule);
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder uiModule(UiModule uiModule) {
      // The null check still applies, so passing null throws. The argument is then dropped and the
      // builder's state does not change.
      Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder voipModule(VoipModule voipModule) {
      this.voipModule = Preconditions.checkNotNull(voipModule);
      return this;
    }

    public Builder carModule(CarModule carModule) {
      this.carModule = Preconditions.checkNotNull(carModule);
      return this;
    }

    public Builder gcmIntentServiceModule(GcmIntentServiceModule gcmIntentServiceModule) {
      this.gcmIntentServiceModule = Preconditions.checkNotNull(gcmIntentServiceModule);
      return this;
    }

    /**
     * Optional. Supplying an instance here replaces the default that build() would otherwise
     * create.
     */
    public Builder testingModule(TestingModule testingModule) {
      this.testingModule = Preconditions.checkNotNull(testingModule);
      return this;
    }

    public Builder screenShareModule(ScreenShareModule screenShareModule) {
      this.screenShareModule = Preconditions.checkNotNull(screenShareModule);
      return this;
    }
  }
}
