package com.renratro.solutohome.sendText;

/**
 * The "Data" payload of a messageFromTechnician push; the text itself comes in the "Message"
 * extra.
 */
public class SendTextNotificationModel {
    public String MessageID;
}
