package com.renratro.solutohome.contactSupport.asyncChat;

/**
 * The "Data" payload of an asyncChatNotification push. Gson fills these by field name, so the
 * names must match the JSON keys exactly.
 */
public class AsyncChatNotification {
  public String Headline;
  public String Message;
  public String MessageID;
  public String SessionId;
  public String TechId;
  public String TechImageUrl;
  public String Timestamp;
}
