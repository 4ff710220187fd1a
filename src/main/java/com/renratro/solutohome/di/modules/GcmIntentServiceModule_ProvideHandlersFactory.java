/*
 * Adapts GcmIntentServiceModule.provideHandlers to Dagger's Factory interface, so the handler map
 * can be requested as one dependency. The constructor, or the static create method that wraps it,
 * stores the module and twenty handler providers without resolving any of them. Each get() passes
 * all twenty providers back into the module, in the order provideHandlers declares them, and
 * checks that the result is non-null. Because provideHandlers fills a new HashMap every time, each
 * get() yields a newly built map unless its caller keeps one.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.applications.GcmInstallAppNotificationHandler;
import com.renratro.solutohome.applications.GcmUninstallAppNotificationHandler;
import com.renratro.solutohome.authentication.RegisterDeviceAuthenticationHandler;
import com.renratro.solutohome.configuration.collect.CollectAgentConfigurationsHandler;
import com.renratro.solutohome.configuration.refresh.RefreshConfigurationNotificationHandler;
import com.renratro.solutohome.contactSupport.asyncChat.AsyncChatNotificationHandler;
import com.renratro.solutohome.contactSupport.chat.ChatNotificationHandler;
import com.renratro.solutohome.conversation.GcmConversationNotificationHandler;
import com.renratro.solutohome.externalrequests.endpoints.gcm.TelemetryExternalGcmRequestHandler;
import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.gcm.handlers.DeviceSecretHandler;
import com.renratro.solutohome.gcm.handlers.GcmValidationRequestHandler;
import com.renratro.solutohome.livesession.LiveSessionCallNotificationHandler;
import com.renratro.solutohome.openApp.GcmOpenAppNotificationHandler;
import com.renratro.solutohome.registration.GcmForceSendRegistrationInfoRequestHandler;
import com.renratro.solutohome.registration.GcmPushNotificationRegisteredHandler;
import com.renratro.solutohome.remoteNavigation.GcmRemoteSwitchToAppNotificationHandler;
import com.renratro.solutohome.retail.RetailTokenGcmHandler;
import com.renratro.solutohome.screenshare.GcmScreenShareAccessHandler;
import com.renratro.solutohome.sendLink.GcmSendLinkNotificationHandler;
import com.renratro.solutohome.sendText.GcmSendTextNotificationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import rx.functions.Func0;

/**
 * Every field is final and assigned once in the constructor, so nothing in an instance changes
 * after it is built.
 */
@SuppressWarnings("all")
public final class GcmIntentServiceModule_ProvideHandlersFactory implements Factory<Map<String, Func0<GcmRequestHandler>>> {
  /**
   * The module that does the actual map building; get() delegates to it on every call.
   */
  private final GcmIntentServiceModule module;
  /**
   * Feeds the deviceSecretHandlerFactory parameter of provideHandlers and so ends up behind the
   * "devicesecret" key.
   */
  private final Provider<DeviceSecretHandler> deviceSecretHandlerFactoryProvider;
  /**
   * The one provider reachable from three keys: proactive, static and bundled notifications.
   */
  private final Provider<GcmConversationNotificationHandler> gcmConversationNotificationHandlerProvider;
  /**
   * Ends up behind "startscreensharenotification".
   */
  private final Provider<GcmScreenShareAccessHandler> gcmScreenShareAccessHandlerProvider;
  /**
   * Ends up behind "triggerdeviceaction".
   */
  private final Provider<TelemetryExternalGcmRequestHandler> telemetryExternalGcmRequestHandlerProvider;
  /**
   * Passed as the refreshConfigurationNotificationHandler parameter; behind
   * "refreshconfiguration".
   */
  private final Provider<RefreshConfigurationNotificationHandler> refreshConfigurationNotificationHandlerProvider;
  /**
   * Ends up behind "collectagentconfigurations".
   */
  private final Provider<CollectAgentConfigurationsHandler> collectAgentConfigurationHandlerProvider;
  /**
   * Ends up behind "installapp".
   */
  private final Provider<GcmInstallAppNotificationHandler> installAppNotificationHandlerProvider;
  /**
   * Ends up behind "sendlink".
   */
  private final Provider<GcmSendLinkNotificationHandler> sendLinkNotificationHandlerProvider;
  /**
   * Ends up behind "uninstallapp".
   */
  private final Provider<GcmUninstallAppNotificationHandler> uninstallAppNotificationHandlerProvider;
  /**
   * Ends up behind "solutionhubtoken".
   */
  private final Provider<RetailTokenGcmHandler> retailTokenGcmHandlerProvider;
  /**
   * Ends up behind "gcmvalidationrequest".
   */
  private final Provider<GcmValidationRequestHandler> gcmValidationRequestHandlerProvider;
  /**
   * Ends up behind "pushnotificationregistered".
   */
  private final Provider<GcmPushNotificationRegisteredHandler> gcmPushNotificationRegisteredHandlerProvider;
  /**
   * Ends up behind "forcesendregistrationinfo".
   */
  private final Provider<GcmForceSendRegistrationInfoRequestHandler> gcmForceSendRegistrationInfoRequestHandlerProvider;
  /**
   * Ends up behind "openapp".
   */
  private final Provider<GcmOpenAppNotificationHandler> gcmOpenAppNotificationHandlerProvider;
  /**
   * Ends up behind "messagefromtechnician", despite its different name.
   */
  private final Provider<GcmSendTextNotificationHandler> textMessageNotificationHandlerProvider;
  /**
   * Ends up behind "switchtoapp".
   */
  private final Provider<GcmRemoteSwitchToAppNotificationHandler> gcmRemoteSwitchToAppNotificationHandlerProvider;
  /**
   * Ends up behind "chat".
   */
  private final Provider<ChatNotificationHandler> chatNotificationHandlerProvider;
  /**
   * Ends up behind "asyncchatnotification".
   */
  private final Provider<AsyncChatNotificationHandler> asyncChatNotificationHandlerProvider;
  /**
   * Ends up behind "registerdeviceauthentication".
   */
  private final Provider<RegisterDeviceAuthenticationHandler> registerDeviceAuthenticationProvider;
  /**
   * Ends up behind "livesessioncall", the last key the module adds.
   */
  private final Provider<LiveSessionCallNotificationHandler> liveSessionCallNotificationHandlerProvider;

  /**
   * Takes the module first, then the providers in exactly the order provideHandlers declares.
   * Every parameter has a distinct Provider type, so passing two in swapped positions fails to
   * compile rather than silently swapping handlers. No provider is invoked here.
   */
  public GcmIntentServiceModule_ProvideHandlersFactory(
      GcmIntentServiceModule module, 
      Provider<DeviceSecretHandler> deviceSecretHandlerFactoryProvider, 
      Provider<GcmConversationNotificationHandler> gcmConversationNotificationHandlerProvider, 
      Provider<GcmScreenShareAccessHandler> gcmScreenShareAccessHandlerProvider, 
      Provider<TelemetryExternalGcmRequestHandler> telemetryExternalGcmRequestHandlerProvider, 
      Provider<RefreshConfigurationNotificationHandler> refreshConfigurationNotificationHandlerProvider, 
      Provider<CollectAgentConfigurationsHandler> collectAgentConfigurationHandlerProvider, 
      Provider<GcmInstallAppNotificationHandler> installAppNotificationHandlerProvider, 
      Provider<GcmSendLinkNotificationHandler> sendLinkNotificationHandlerProvider, 
      Provider<GcmUninstallAppNotificationHandler> uninstallAppNotificationHandlerProvider, 
      Provider<RetailTokenGcmHandler> retailTokenGcmHandlerProvider, 
      Provider<GcmValidationRequestHandler> gcmValidationRequestHandlerProvider, 
      Provider<GcmPushNotificationRegisteredHandler> gcmPushNotificationRegisteredHandlerProvider, 
      Provider<GcmForceSendRegistrationInfoRequestHandler> gcmForceSendRegistrationInfoRequestHandlerProvider, 
      Provider<GcmOpenAppNotificationHandler> gcmOpenAppNotificationHandlerProvider, 
      Provider<GcmSendTextNotificationHandler> textMessageNotificationHandlerProvider, 
      Provider<GcmRemoteSwitchToAppNotificationHandler> gcmRemoteSwitchToAppNotificationHandlerProvider, 
      Provider<ChatNotificationHandler> chatNotificationHandlerProvider, 
      Provider<AsyncChatNotificationHandler> asyncChatNotificationHandlerProvider, 
      Provider<RegisterDeviceAuthenticationHandler> registerDeviceAuthenticationProvider, 
      Provider<LiveSessionCallNotificationHandler> liveSessionCallNotificationHandlerProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null module surfaces
    // as a NullPointerException on the first get(). A null provider is stored unnoticed and fails
    // only when the Func0 wrapping it in the built map is called.
    assert module != null;
    this.module = module;
    assert deviceSecretHandlerFactoryProvider != null;
    this.deviceSecretHandlerFactoryProvider = deviceSecretHandlerFactoryProvider;
    assert gcmConversationNotificationHandlerProvider != null;
    this.gcmConversationNotificationHandlerProvider = gcmConversationNotificationHandlerProvider;
    assert gcmScreenShareAccessHandlerProvider != null;
    this.gcmScreenShareAccessHandlerProvider = gcmScreenShareAccessHandlerProvider;
    assert telemetryExternalGcmRequestHandlerProvider != null;
    this.telemetryExternalGcmRequestHandlerProvider = telemetryExternalGcmRequestHandlerProvider;
    assert refreshConfigurationNotificationHandlerProvider != null;
    this.refreshConfigurationNotificationHandlerProvider = refreshConfigurationNotificationHandlerProvider;
    assert collectAgentConfigurationHandlerProvider != null;
    this.collectAgentConfigurationHandlerProvider = collectAgentConfigurationHandlerProvider;
    assert installAppNotificationHandlerProvider != null;
    this.installAppNotificationHandlerProvider = installAppNotificationHandlerProvider;
    assert sendLinkNotificationHandlerProvider != null;
    this.sendLinkNotificationHandlerProvider = sendLinkNotificationHandlerProvider;
    assert uninstallAppNotificationHandlerProvider != null;
    this.uninstallAppNotificationHandlerProvider = uninstallAppNotificationHandlerProvider;
    assert retailTokenGcmHandlerProvider != null;
    this.retailTokenGcmHandlerProvider = retailTokenGcmHandlerProvider;
    assert gcmValidationRequestHandlerProvider != null;
    this.gcmValidationRequestHandlerProvider = gcmValidationRequestHandlerProvider;
    assert gcmPushNotificationRegisteredHandlerProvider != null;
    this.gcmPushNotificationRegisteredHandlerProvider = gcmPushNotificationRegisteredHandlerProvider;
    assert gcmForceSendRegistrationInfoRequestHandlerProvider != null;
    this.gcmForceSendRegistrationInfoRequestHandlerProvider = gcmForceSendRegistrationInfoRequestHandlerProvider;
    assert gcmOpenAppNotificationHandlerProvider != null;
    this.gcmOpenAppNotificationHandlerProvider = gcmOpenAppNotificationHandlerProvider;
    assert textMessageNotificationHandlerProvider != null;
    this.textMessageNotificationHandlerProvider = textMessageNotificationHandlerProvider;
    assert gcmRemoteSwitchToAppNotificationHandlerProvider != null;
    this.gcmRemoteSwitchToAppNotificationHandlerProvider = gcmRemoteSwitchToAppNotificationHandlerProvider;
    assert chatNotificationHandlerProvider != null;
    this.chatNotificationHandlerProvider = chatNotificationHandlerProvider;
    assert asyncChatNotificationHandlerProvider != null;
    this.asyncChatNotificationHandlerProvider = asyncChatNotificationHandlerProvider;
    assert registerDeviceAuthenticationProvider != null;
    this.registerDeviceAuthenticationProvider = registerDeviceAuthenticationProvider;
    assert liveSessionCallNotificationHandlerProvider != null;
    this.liveSessionCallNotificationHandlerProvider = liveSessionCallNotificationHandlerProvider;
  }

  /**
   * Builds a new map on each call by forwarding every stored provider. No handler is created here,
   * since provideHandlers only wraps the providers in Func0 objects.
   */
  @Override
  public Map<String, Func0<GcmRequestHandler>> get() {    
    // checkNotNull throws a NullPointerException with the message below if the module returns
    // null. With the shown module that cannot happen, because provideHandlers always returns the
    // HashMap it has just filled.
    return Preconditions.checkNotNull(
        module.provideHandlers(deviceSecretHandlerFactoryProvider, gcmConversationNotificationHandlerProvider, gcmScreenShareAccessHandlerProvider, telemetryExternalGcmRequestHandlerProvider, refreshConfigurationNotificationHandlerProvider, collectAgentConfigurationHandlerProvider, installAppNotificationHandlerProvider, sendLinkNotificationHandlerProvider, uninstallAppNotificationHandlerProvider, retailTokenGcmHandlerProvider, gcmValidationRequestHandlerProvider, gcmPushNotificationRegisteredHandlerProvider, gcmForceSendRegistrationInfoRequestHandlerProvider, gcmOpenAppNotificationHandlerProvider, textMessageNotificationHandlerProvider, gcmRemoteSwitchToAppNotificationHandlerProvider, chatNotificationHandlerProvider, asyncChatNotificationHandlerProvider, registerDeviceAuthenticationProvider, liveSessionCallNotificationHandlerProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns the new instance typed as Factory, so callers hold it by the
   * interface rather than by this concrete class. Its parameters match the constructor's one for
   * one.
   */
  public static Factory<Map<String, Func0<GcmRequestHandler>>> create(
      GcmIntentServiceModule module, 
      Provider<DeviceSecretHandler> deviceSecretHandlerFactoryProvider, 
      Provider<GcmConversationNotificationHandler> gcmConversationNotificationHandlerProvider, 
      Provider<GcmScreenShareAccessHandler> gcmScreenShareAccessHandlerProvider, 
      Provider<TelemetryExternalGcmRequestHandler> telemetryExternalGcmRequestHandlerProvider, 
      Provider<RefreshConfigurationNotificationHandler> refreshConfigurationNotificationHandlerProvider, 
      Provider<CollectAgentConfigurationsHandler> collectAgentConfigurationHandlerProvider, 
      Provider<GcmInstallAppNotificationHandler> installAppNotificationHandlerProvider, 
      Provider<GcmSendLinkNotificationHandler> sendLinkNotificationHandlerProvider, 
      Provider<GcmUninstallAppNotificationHandler> uninstallAppNotificationHandlerProvider, 
      Provider<RetailTokenGcmHandler> retailTokenGcmHandlerProvider, 
      Provider<GcmValidationRequestHandler> gcmValidationRequestHandlerProvider, 
      Provider<GcmPushNotificationRegisteredHandler> gcmPushNotificationRegisteredHandlerProvider, 
      Provider<GcmForceSendRegistrationInfoRequestHandler> gcmForceSendRegistrationInfoRequestHandlerProvider, 
      Provider<GcmOpenAppNotificationHandler> gcmOpenAppNotificationHandlerProvider, 
      Provider<GcmSendTextNotificationHandler> textMessageNotificationHandlerProvider, 
      Provider<GcmRemoteSwitchToAppNotificationHandler> gcmRemoteSwitchToAppNotificationHandlerProvider, 
      Provider<ChatNotificationHandler> chatNotificationHandlerProvider, 
      Provider<AsyncChatNotificationHandler> asyncChatNotificationHandlerProvider, 
      Provider<RegisterDeviceAuthenticationHandler> registerDeviceAuthenticationProvider, 
      Provider<LiveSessionCallNotificationHandler> liveSessionCallNotificationHandlerProvider) {  
    // Nothing is pooled: two create calls give two independent factories, each building its own
    // maps on get().
    return new GcmIntentServiceModule_ProvideHandlersFactory(module, deviceSecretHandlerFactoryProvider, gcmConversationNotificationHandlerProvider, gcmScreenShareAccessHandlerProvider, telemetryExternalGcmRequestHandlerProvider, refreshConfigurationNotificationHandlerProvider, collectAgentConfigurationHandlerProvider, installAppNotificationHandlerProvider, sendLinkNotificationHandlerProvider, uninstallAppNotificationHandlerProvider, retailTokenGcmHandlerProvider, gcmValidationRequestHandlerProvider, gcmPushNotificationRegisteredHandlerProvider, gcmForceSendRegistrationInfoRequestHandlerProvider, gcmOpenAppNotificationHandlerProvider, textMessageNotificationHandlerProvider, gcmRemoteSwitchToAppNotificationHandlerProvider, chatNotificationHandlerProvider, asyncChatNotificationHandlerProvider, registerDeviceAuthenticationProvider, liveSessionCallNotificationHandlerProvider);
  }
}
