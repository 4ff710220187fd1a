package com.renratro.solutohome.bootstrap;

import com.renratro.solutohome.storage.AppStorage;

public class VersionPersister {

    private final String LAST_VERSION_KEY = "lastStartupVersion";

    private final AppStorage mStore;


    public VersionPersister(AppStorage store) {
        mStore = store;
    }

    public void persist() {

        // "0" is the default when nothing is stored under the key yet, as on first start.
        String lastVersion = mStore.get(LAST_VERSION_KEY, "0");
        boolean isNewVersion = updateVersionIfNeeded(lastVersion);

        if(!lastVersion.equals("0") && isNewVersion){
        }
    }

    /*
        If the last version is not current, update and return true. False otherwise.
     */
    private boolean updateVersionIfNeeded(String lastVersion) {

        // Any stored value other than this exact string, including the "0" default, counts as new
        // and is overwritten.
        String currVersion = "4.41.0";
        boolean newVersion = false;

        if (currVersion.equals(lastVersion)) {
            // do nothing
        } else {
            // update the current version
            mStore.put(LAST_VERSION_KEY, currVersion);
            newVersion = true;
        }

        return newVersion;
    }

}
