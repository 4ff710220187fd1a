package com.renratro.solutohome.contactSupport.chat;

/**
 * The "Data" payload of a chat push. Gson fills these by field name, so the names must match the
 * JSON keys exactly. ChatLineId must hold an int unless Type is "SessionEnded".
 */
public class ChatNotification {
    public String Headline;
    public String Message;
    public String ChatLineId;
    public String Type;
    public String ChatSessionKey;
    public String LivePersonRTSessionID;
}
