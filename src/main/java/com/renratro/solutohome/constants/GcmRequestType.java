/*
 * Defines the request-type strings that tell GCM requests apart, split into types for the app's
 * own device and configuration messages and types for externally triggered actions, notifications,
 * chat and live sessions.
 */
package com.renratro.solutohome.constants;

/**
 * Multiple Requests of same type cannot have same value
 */
public class GcmRequestType {
  /**
   * Private constructor; only the static strings are used.
   */
  private GcmRequestType() {
//do not allow construction.
  }

  //Private GCM Request Types
  public final static String deviceSecret = "devicesecret";
  public final static String gcmValidationRequest = "gcmValidationRequest";
  public final static String pushNotificationRegistered = "pushNotificationRegistered";
  public final static String refreshConfiguration = "refreshConfiguration";

  //External GCM Request Types
  public final static String gcmExternalRequest = "triggerDeviceAction";
  public final static String installApp = "installapp";
  public static final String collectAgentConfigurations = "collectAgentConfigurations";
  public final static String uninstallApp = "uninstallapp";
  public final static String registerDeviceAuthentication = "registerDeviceAuthentication";
  public final static String openApp = "openApp";
  public final static String switchToApp = "switchToApp";
  public final static String startScreenShareNotification = "startScreenShareNotification";
  public final static String sendLink = "sendlink";
  public static final String forceSendRegistrationInfo = "forceSendRegistrationInfo";
  public final static String solutionHubToken = "solutionHubToken";

  public final static String staticNotification = "staticNotification";
  public final static String proactiveNotification = "proactiveNotification";

  public final static String liveSessionCall = "liveSessionCall";
  public final static String messageFromTechnician = "messageFromTechnician";

  /**
   * The value is just chat, separate from asyncChatNotification, so the two chat kinds stay
   * distinct request types.
   */
  public static final String chatNotification = "chat";

  public static final String asyncChatNotification = "asyncChatNotification";

  public static final String bundledNotification = "bundledNotification";
}
