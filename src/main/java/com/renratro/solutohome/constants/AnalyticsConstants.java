/*
 * Holds the string names used when reporting analytics, grouped by role: event names, screen and
 * widget scopes, ids of user actions, and keys for the extra values attached to an event. Nothing
 * here runs; every member is a public static final String, so each use reads the literal value,
 * and only that value, not the Java field name, is the string that reaches analytics code.
 */
package com.renratro.solutohome.constants;

public class AnalyticsConstants {

  /**
   * Sits outside the nested groups and is reached directly as AnalyticsConstants.appCurrentView.
   */
  public static final String appCurrentView = "AppCurrentView";


  /**
   * The nested classes are inner, not static, but their members are compile-time constants, so
   * code reads them as AnalyticsConstants.Events.click without creating any instance.
   */
  public class Events {
    public static final String click = "Click";
    public static final String view = "View";
    public static final String state = "State";
    public static final String voipConnectivityChangedDuringSession =
        "VoipConnectivityChangedDuringSession";
  }

  /**
   * Scope values name the screen or widget an event came from; field names are only identifiers,
   * so renaming one leaves the string value unchanged.
   */
  public class Scopes {
    public static final String productTypeSelection = "RetailProductSelectionScreen";
    public static final String dashboardScreen = "DashboardScreen";
    public static final String homeScreen = "HomeScreen";
    public static final String technicianEndsChatPupUp = "TechnicianEndsChatPopUp";
    public static final String chatSessionScreen = "ChatSessionScreen";
    public static final String appNotInFocuse = "AppNotInFocus";
    public static final String chatConnectivityIssueScreen = "ChatConnectivityIssueScreen";
    public static final String chatNotAvailableScreen = "ChatNotAvailableScreen";
    public static final String chatWaitingScreen = "ChatWaitingScreen";
    public static final String enterMdn = "EnterMdnScreen";
    public static final String getStarted = "GetStartedScreen";
    public static final String voipSessionWidget = "VoipSessionWidget";
    public static final String voipWaitingWidget = "VoipWaitingWidget";
  }

  public class ActionIds {
    public static final String exitButton = "ExitButton";
    public static final String okButton = "OkButton";
    public static final String homeButton = "HomeButton";
    public static final String backButton = "BackButton";

    public static final String callButton = "CallButton";
    public static final String muteOn = "MuteOn";
    public static final String muteOff = "MuteOff";

  }

  /**
   * Keys for extras; the Next_/Previous_ and From/To pairs describe a change by its before and
   * after values, and NetworkStrengthDbm goes together with NetworkStrengthThreshold.
   */
  public class Keys {
    public static final String actionId = "ActionId";
    public static final String reason = "Reason";
    public static final String holdState = "HoldState";
    public static final String nextAudioOutputType = "Next_AudioOutputType";
    public static final String previousAudioOutputType = "Previous_AudioOutputType";
    public static final String widgetState = "WidgetState";
    public static final String networkType = "NetworkType";
    public static final String networkStrengthDbm = "NetworkStrengthDbm";
    public static final String networkStrengthThreshold = "NetworkStrengthThreshold";
    public static final String fromNetworkType = "FromNetworkType";
    public static final String toNetworkType = "ToNetworkType";
    public static final String isConnectedToNetwork = "IsConnectedToNetwork";
    public static final String networkEvent = "NetworkEvent";
    public static final String isVoipEnabledForCurrentNetworkType =
        "IsVoipEnabledForCurrentNetworkType";

  }

}
