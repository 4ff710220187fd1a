package com.renratro.solutohome.sendLink;

/**
 * The "Data" payload of a sendlink push. Gson fills the fields by their exact names.
 */
public class SendLinkNotificationModel {
    public String url;
    public String headline;
    public String message;
}
