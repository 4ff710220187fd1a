/*
 * Serves the stored authentication payload from a child store, and falls back on two older
 * locations when the child has none, copying any payload found there into the child. getPayload
 * asks the child first. On a miss it parses JSON from shared preferences under payloadStorageKey,
 * then from AppStorage under the same key, and writes the first hit back through setPayload.
 * setPayload writes only to the child, so after one successful copy later reads are served by the
 * child alone.
 */
package com.renratro.solutohome.authentication;

import android.content.SharedPreferences;

import com.renratro.authentication.AuthenticationPayloadModel;
import com.renratro.authentication.interfaces.PayloadStore;
import com.renratro.solutohome.storage.AppStorage;
import com.google.gson.Gson;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppStoragePayloadStore implements PayloadStore {

    /**
     * One key is shared by both fallback locations, the shared preferences and AppStorage.
     */
    public static String payloadStorageKey = "authentication.payload";

    private AppStorage appStorage;
    private SharedPreferences sharedPrefStorage;
    private Logger mLogger = LoggerFactory.getLogger(AppStoragePayloadStore.class);
    /**
     * Primary store: getPayload reads it first, and it is the only target of setPayload.
     */
    private PayloadStore childStore;

    public AppStoragePayloadStore(AppStorage appStorage, SharedPreferences sharedPrefStorage, PayloadStore childStore) {
        this.appStorage = appStorage;
        this.sharedPrefStorage = sharedPrefStorage;
        this.childStore = childStore;
    }

    @Override
    public AuthenticationPayloadModel getPayload() {
        AuthenticationPayloadModel model = childStore.getPayload();

        if( model == null ){
            // Gson returns null for a null string, so a missing key yields a null model and falls
            // through to the AppStorage check below.
            String json = sharedPrefStorage.getString(payloadStorageKey, null);

            //Try to read the json from shared preferences, if it's not there
            // we may need to read from the old location and if it's found then move it.
            model =  new Gson().fromJson(json, AuthenticationPayloadModel.class);
            if( model == null ){
                String updateCheckJson = appStorage.get(payloadStorageKey, null);
                model = new Gson().fromJson(updateCheckJson, AuthenticationPayloadModel.class);

                if( model != null  ){
                    try {
                        mLogger.debug("Moving payload from app storage to shared pref");
                        // A failed copy is only logged. The parsed model is still returned, and
                        // the next call that misses the child will try the copy again.
                        setPayload(model);
                    } catch (Exception e) {
                        mLogger.error("Failed to persist model to shared pref storage", e);
                    }
                }
            }
            else {
                try {
                    mLogger.debug("Moving payload from shared pref to file");
                    // The copy goes to the child store, and the shared-preferences entry is left
                    // in place.
                    setPayload(model);
                } catch (Exception e) {
                    mLogger.error("Failed to persist model to file storage", e);
                }
            }
        }

        if(model != null) {
            mLogger.debug("get authentication payload", ExtraData.create().with("NewSyncKey", model.newSyncKey).with("OldSyncKey", model.oldSyncKey));
        }else{
            mLogger.debug("authentication payload does not exist");
        }
        return model;
    }

    @Override
    public void setPayload(AuthenticationPayloadModel authenticationPayloadModel) throws Exception {
        childStore.setPayload(authenticationPayloadModel);
        // The child is written before logging, so an exception from it skips the log and reaches
        // the caller.
        mLogger.debug("set authentication payload: ", ExtraData.create().with("NewSyncKey", authenticationPayloadModel.newSyncKey).with("OldSyncKey", authenticationPayloadModel.oldSyncKey));
    }
}
