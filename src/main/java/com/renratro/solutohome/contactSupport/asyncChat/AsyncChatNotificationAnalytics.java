/*
 * Builds analytics events for async chat notifications: each builder is tied to the given
 * dispatcher, identified by the notification's SessionId and preloaded with fixed extras
 * describing a message pushed from a technician to the customer, plus its TechId. Callers then add
 * event-specific extras and dispatch.
 */
package com.renratro.solutohome.contactSupport.asyncChat;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;

import java.util.HashMap;

public class AsyncChatNotificationAnalytics {
  private AnalyticsDispatcher mAnalyticsDispatcher;

  public AsyncChatNotificationAnalytics(AnalyticsDispatcher analyticsDispatcher) {
    mAnalyticsDispatcher = analyticsDispatcher;
  }

  /**
   * Static shortcut equal to the constructor, allowing a fluent
   * from(...).withChatNotificationExtra(...) chain.
   */
  public static AsyncChatNotificationAnalytics from(AnalyticsDispatcher analyticsDispatcher) {
    return new AsyncChatNotificationAnalytics(analyticsDispatcher);
  }

  public AnalyticsBuilder withChatNotificationExtra(AsyncChatNotification chatNotification) {
    return AnalyticsBuilder
        .from(mAnalyticsDispatcher)
        .withIdentity("SessionId", chatNotification.SessionId)
        .withExtras(getAnalyticsExtras(chatNotification));
  }

  /**
   * A fresh map is built on every call; only TechId varies between notifications, the other four
   * entries are fixed.
   */
  private HashMap<String, Object> getAnalyticsExtras(AsyncChatNotification notification) {
    HashMap<String, Object> extrasHashMap = new HashMap<>();

    extrasHashMap.put("MessageSender", "Tech");
    extrasHashMap.put("MessageReceiver", "Customer");
    extrasHashMap.put("TechId", notification.TechId);
    extrasHashMap.put("Channel", "PushNotification");
    extrasHashMap.put("MessageType", "MessagingAlert");

    return extrasHashMap;
  }
}
