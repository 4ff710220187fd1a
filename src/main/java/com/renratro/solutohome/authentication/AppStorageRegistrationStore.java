/*
 * Keeps the device's registered flag as a boolean in AppStorage, and reads false when it has never
 * been set.
 */
package com.renratro.solutohome.authentication;

import com.renratro.authentication.interfaces.RegistrationStore;
import com.renratro.solutohome.storage.AppStorage;

public class AppStorageRegistrationStore implements RegistrationStore {

    private AppStorage appStorage;

    public AppStorageRegistrationStore(AppStorage appStorage) {
        this.appStorage = appStorage;
    }

    @Override
    public boolean getIsRegistered() {
        // setIsRegistered uses the same literal key, so the two must change together.
        return appStorage.getBoolean("authentication.isRegisteredV2", false);
    }

    @Override
    public void setIsRegistered(boolean isRegistered) {
        appStorage.putBoolean("authentication.isRegisteredV2", isRegistered);
    }
}
