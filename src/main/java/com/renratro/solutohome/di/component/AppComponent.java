/*
 * Declares the app's injection entry points: a few getters that hand out shared objects such as
 * configuration, the analytics dispatcher, app storage and the test bridge, and one inject
 * overload per class that the system or a scheduler creates (receivers, services, jobs,
 * activities, the widget provider and the application class). Classes created outside this code
 * can't take constructor arguments, so an existing instance is passed to the matching overload to
 * receive its dependencies. The interface holds no state. An implementation supplies both the
 * getters and the injection.
 */
package com.renratro.solutohome.di.component;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.AppUpdatedReceiver;
import com.renratro.solutohome.BluetoothStateChangedReceiver;
import com.renratro.solutohome.BootReceiver;
import com.renratro.solutohome.HomeWidgetProvider;
import com.renratro.solutohome.HomeWidgetService;
import com.renratro.solutohome.PowerConnectedReceiver;
import com.renratro.solutohome.PowerDisconnectedReceiver;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.WidgetActivity;
import com.renratro.solutohome.account.AccountDetailsService;
import com.renratro.solutohome.analytics.WriteAnalyticsJob;
import com.renratro.solutohome.applications.ApplicationChangeListener;
import com.renratro.solutohome.applications.InstallAppService;
import com.renratro.solutohome.authentication.RegisterDeviceAuthentication;
import com.renratro.solutohome.car.CarService;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationReceiver;
import com.renratro.solutohome.contactSupport.call.ConnectivityChangeDuringVoipReceiver;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationReceiver;
import com.renratro.solutohome.conversation.ConversationBroadcastReceiver;
import com.renratro.solutohome.conversation.ExpandedImageRetriever;
import com.renratro.solutohome.deviceGroup.jobs.PairDevicesJob;
import com.renratro.solutohome.externalrequests.endpoints.testingApp.TestBridgeFacade;
import com.renratro.solutohome.gcm.GcmIntentService;
import com.renratro.solutohome.gcm.InstanceIDUpdateListenerService;
import com.renratro.solutohome.gcm.NotificationRemover;
import com.renratro.solutohome.getStarted.DeviceGetStartedService;
import com.renratro.solutohome.registration.ConnectivityChangeReceiverForRegistrationRetry;
import com.renratro.solutohome.registration.DeviceIdentificationService;
import com.renratro.solutohome.registration.DeviceRegistrationService;
import com.renratro.solutohome.registration.PushNotificationIdUpdateService;
import com.renratro.solutohome.retail.jobs.BeginRetailTokenGenerationJob;
import com.renratro.solutohome.retail.jobs.OnlinePurchaseRegistrationJob;
import com.renratro.solutohome.retail.jobs.StoreReceiptRegistrationJob;
import com.renratro.solutohome.screenshare.ScreenShareActivity;
import com.renratro.solutohome.screenshare.ScreenShareService;
import com.renratro.solutohome.screenshare.notification.ScreenShareNotificationHandler;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.batterySamples.BatterySamplesAggregatorService;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendStorageTelemetryWhenStoragePermissionStateHasChanged;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendTimezoneTelemetryWhenTimezoneHasChanged;
import com.renratro.solutohome.telemetry.broadcastReceivers.SendWifiTelemetryWhenConnectivityStateHasChanged;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionService;
import com.renratro.solutohome.timeline.MainActivity;
import com.renratro.solutohome.util.NotificationActivity;

/**
 * Getters suit callers that need one object without being injected themselves. Inject overloads
 * suit objects that already exist and only need their dependencies filled in.
 */
public interface AppComponent {

    /**
     * Each getter returns an object of the named type from the implementation. Whether repeat
     * calls return the same instance depends on how the implementation scopes it, not on this
     * interface.
     */
    ConfigurationSet getConfigurationSet();
    AnalyticsDispatcher getAnalyticsDispatcher();
    ExpandedImageRetriever getExpandedImageRetriever();
    AppStorage getAppStorage();
    TestBridgeFacade getTestBridgeFacade();

    /**
     * Overloads are chosen at compile time by the argument's static type. A new receiver, service,
     * job or activity class therefore needs its own overload here. Calling inject with a type that
     * is not listed, and has no listed supertype, fails to compile.
     */
    void inject(AppUpdatedReceiver appUpdatedReceiver);
    void inject(BluetoothStateChangedReceiver bluetoothStateChangedReceiver);
    void inject(BootReceiver bootReceiver);
    void inject(HomeWidgetProvider homeWidgetProvider);
    void inject(HomeWidgetService homeWidgetService);
    void inject(PowerConnectedReceiver powerConnectedReceiver);
    void inject(PowerDisconnectedReceiver powerDisconnectedReceiver);
    /**
     * Takes the Application subclass, which Android instantiates before any receiver, service or
     * activity in the process.
     */
    void inject(DramelinHomeApp dramelinHomeApp);
    void inject(WidgetActivity widgetActivity);
    void inject(AccountDetailsService accountDetailsService);
    void inject(WriteAnalyticsJob writeAnalyticsJob);
    void inject(ApplicationChangeListener applicationChangeListener);
    void inject(InstallAppService installAppService);
    void inject(RegisterDeviceAuthentication registerDeviceAuthentication);
    void inject(CarService carService);
    void inject(AsyncChatNotificationReceiver asyncChatNotificationReceiver);
    void inject(ConnectivityChangeDuringVoipReceiver connectivityChangeDuringVoipReceiver);
    void inject(ChatNotificationReceiver chatNotificationReceiver);
    void inject(ConversationBroadcastReceiver conversationBroadcastReceiver);
    /**
     * Job classes sit alongside Android components here because they too reach this interface as
     * existing instances rather than being constructed through it.
     */
    void inject(PairDevicesJob pairDevicesJob);
    void inject(GcmIntentService gcmIntentService);
    void inject(InstanceIDUpdateListenerService instanceIDUpdateListenerService);
    void inject(NotificationRemover notificationRemover);
    void inject(DeviceGetStartedService deviceGetStartedService);
    void inject(ConnectivityChangeReceiverForRegistrationRetry connectivityChangeReceiverForRegistrationRetry);
    void inject(DeviceIdentificationService deviceIdentificationService);
    void inject(DeviceRegistrationService deviceRegistrationService);
    void inject(PushNotificationIdUpdateService pushNotificationIdUpdateService);
    void inject(BeginRetailTokenGenerationJob beginRetailTokenGenerationJob);
    void inject(OnlinePurchaseRegistrationJob onlinePurchaseRegistrationJob);
    void inject(StoreReceiptRegistrationJob storeReceiptRegistrationJob);
    void inject(ScreenShareActivity screenShareActivity);
    void inject(ScreenShareService screenShareService);
    void inject(ScreenShareNotificationHandler screenShareNotificationHandler);
    void inject(BatterySamplesAggregatorService batterySamplesAggregatorService);
    void inject(SendStorageTelemetryWhenStoragePermissionStateHasChanged sendStorageTelemetryWhenStoragePermissionStateHasChanged);
    void inject(SendTimezoneTelemetryWhenTimezoneHasChanged sendTimezoneTelemetryWhenTimezoneHasChanged);
    void inject(SendWifiTelemetryWhenConnectivityStateHasChanged sendWifiTelemetryWhenConnectivityStateHasChanged);
    void inject(TelemetryCollectionService telemetryCollectionService);
    /**
     * MainActivity and NotificationActivity take this path directly. InjectingReactNativeActivity
     * instead leaves injection to each subclass's injectActivity.
     */
    void inject(MainActivity mainActivity);
    void inject(NotificationActivity notificationActivity);
}
