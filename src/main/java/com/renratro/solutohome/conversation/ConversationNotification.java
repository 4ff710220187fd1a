/*
 * Plain data object that Gson fills from the notification JSON by matching keys to these public
 * field names, so renaming a field changes which key it reads.
 */
package com.renratro.solutohome.conversation;

public class ConversationNotification {
    public static final String CONVERSATION_NOTIFICATION_ORIGIN = "conversation";
    public String Id;
    public String Type;
    public String Url;
    public Object Data;
    public String Headline;
    public String Message;
    public String ExpandedPreviewUrl;
    public String RenderType;
    public Boolean ShowFooter;
}
