/*
 * Event names used both as analytics event names and as the broadcast actions of notification
 * PendingIntents.
 */
package com.renratro.solutohome.conversation;

public class ConversationNotificationEvents {
    public static final String Received = "ContentItem_Received";
    public static final String Clicked = "ContentItem_Preview_Click";
    public static final String Dismiss = "ContentItem_Dismiss";
}
