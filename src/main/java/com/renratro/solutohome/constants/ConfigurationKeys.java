/*
 * Lists the names of configuration settings as string constants, covering display texts, support
 * phone numbers, the VoIP service base URL and loader timing, analytics switches, notification
 * badge and chat-notification options, and waits for account requests and GCM expiry. The class
 * holds no logic; it only supplies the key strings.
 */
package com.renratro.solutohome.constants;

public class ConfigurationKeys {

  public static final String techNameText = "technametext";

  public static final String appNameText = "appnametext";

  public static final String voipServiceBaseUrl = "voipService_baseurl";

  public static final String techSupportPhoneNumber = "techSupportPhoneNumber";
  public static final String voipTechSupportPhoneNumber = "voipTechSupportPhoneNumber";

  public static final String persistAnalytics = "PersistAnalytics";
  public static final String batterySamplingInterval = "BatterySamplingInterval";

  /**
   * The key name carries the unit, hours; nothing in this class converts it.
   */
  public static final String waitInHoursBetweenAccountRequests =
      "waitinhoursbetweenaccountrequests";

  /**
   * Badge keys come in two sets: the general notificationbadge_ ones and the chatnotifications_
   * ones, which switch chat preview popup, badge, grouping, vibration and sound separately.
   */
  public static final String notificationBadgeIsEnabled = "notificationbadge_isenabled";
  public static final String notificationBadgeCountingMethod = "notificationbadge_countingmethod";
  public static final String notificationChatPopupIsEnabled =
      "chatnotifications_previewpopup_enabled";
  public static final String notificationChatBadgeIsEnabled = "chatnotifications_badge_enabled";
  public static final String notificationChatGroupingIsEnabled = "chatnotifications_grouping_enabled";
  public static final String notificationChatVibrationIsEnabled =
      "chatnotifications_vibration_enabled";
  public static final String notificationChatSoundIsEnabled = "chatnotifications_sound_enabled";

  /**
   * The unit, days, is part of the key name only.
   */
  public static final String gcmExpirationTimeInDays = "gcmExpirationTimeInDays";

  public static final String dialingMethod = "dialingMethod";

  public static final String shouldSendInternationalNumbersToChat =
    "ShouldSendInternationalNumbersToChat";

  /**
   * Minimum and maximum share the seconds unit, so the two values can be compared directly without
   * conversion.
   */
  public static final String minimumVoipLoaderShowTimeInSeconds = "minimumVoipLoaderShowTimeInSeconds";
  public static final String maximumVoipLoaderShowTimeInSeconds = "maximumVoipLoaderShowTimeInSeconds";
  public static final String failCallIfSimIsInvalid = "FailCallIfSimIsInvalid";
  public static final String analyticsEnabled = "EnableAndroidAnalytics";
  public static final String pairDevicesByDeepLinkInNative = "pairDevicesByDeepLinkInNative";
  public static final String voipTransferEnabled = "voipTransferEnabled";
}
