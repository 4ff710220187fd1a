package com.renratro.solutohome.registration;

import com.renratro.solutohome.storage.AppStorage;

/**
 * Builds a fresh push token request model on each call from the stored device id and GCM id.
 */
public class PushNotificationIdUpdateModelCreator {

    private final AppStorage mAppStorage;

    public PushNotificationIdUpdateModelCreator(AppStorage appStorage) {
        mAppStorage = appStorage;
    }

    public PushTokenModel createRequestModel() {
        PushTokenModel model = new PushTokenModel();
        model.setDeviceId(mAppStorage.get("deviceId", null));
        model.setPushNotificationToken(mAppStorage.get("gcmRegId", null));
        return model;
    }
}
