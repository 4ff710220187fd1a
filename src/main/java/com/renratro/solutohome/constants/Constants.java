/*
 * Gathers string names for values the app keeps or passes around: times of the last configuration
 * fetch and account-details run, device registration and pairing state, GCM registration data,
 * identity values such as the hardware and device ids, and get-started progress. The class only
 * supplies names; it holds no stored values itself.
 */
package com.renratro.solutohome.constants;

public class Constants {
  /**
   * The private constructor leaves the class usable only through its static fields.
   */
  private Constants() {
    /* do not allow construction */
  }

  public static final String lastServerConfigurationReceivedAt = "lastServerConfigurationReceivedAt";
  public static final String lastAccountDetailsServiceRunAt = "lastAccountDetailsServiceRunAt";

  public static final String wasConnectedToWifi = "wasConnectedToWifi";

  public static final String devicePairingMaxRetryCount = "devicepairingmaxretrycount";
  public static final String pendingPairRequestDeviceIds = "pendingpairrequestdeviceids";

  public static final String viewedHomeScreen = "homescreen_viewed";
  public static final String gcmLastSyncTime = "gcmLastSyncTime";
  public static final String gcmRegId = "gcmRegId";
  public static final String gcmSyncedWithBackend = "gcmSyncedWithBackend";
  public static final String hardwareID = "hardwareID";
  public static final String deviceId = "deviceId";

  public static final String deviceRegistrationCompleted = "deviceRegistrationCompleted";
  public static final String registrationRequestSentSuccessfully = "registrationrequestsentsuccessfully";

  public static final String isServiceForceStartExtra = "isServiceForceStart";

  public static final String retailDeviceData = "retailDeviceData";

  /**
   * Same Java name as GcmRequestType.deviceSecret but a different value, deviceSecret against
   * devicesecret, so the two constants are not interchangeable.
   */
  public static final String deviceSecret = "deviceSecret";

  public static final String lastStartupVersion = "lastStartupVersion";

  public static final String identificationToken = "identificationToken";
  public static final String getStartedClicked = "getStartedClicked";

  public static final String didSendMDN = "didSendMDN";
  public static final String getStartedUrl = "getStartedUrl";
  public static final String enableNotifications = "enableNotifications";
  public static final String modelFriendlyName = "modelFriendlyName";

  public static final String phoneMDN = "phoneMDN";
  public static final String deviceGetStartedSucceeded = "deviceGetStartedSucceeded";

  /**
   * The GCM project id
   */
  public static final String appGcmSenderId = "YOUR_GCM_SENDER_ID";

  public static final String screenShareRequestSessionId = "screenShareRequestSessionId";

  public static final String usePreviousConfigurationServiceEndpoint = "usepreviousconfigurationserviceendpoint";
}
