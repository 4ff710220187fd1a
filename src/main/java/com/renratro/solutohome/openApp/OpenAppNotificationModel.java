package com.renratro.solutohome.openApp;

/**
 * Data model parsed from the payload of an open app notification.
 */
public class OpenAppNotificationModel {

    /**
     * Set by Gson from the "Data" JSON. It stays null when the key is absent.
     */
    String origin;
}
