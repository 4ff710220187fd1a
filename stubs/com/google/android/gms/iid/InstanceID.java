package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * Stand-in for Google Play services Instance ID (play-services-iid), which no registry serves.
 * This app instance gets a random id once; a token for a sender and scope is made from it on the
 * first request and kept in the app's SharedPreferences, so later requests return the same token
 * until a reset (see InstanceIDListenerService) drops it.
 */
public class InstanceID {

    static final String PREFERENCES = "com.google.android.gms.iid";
    private static final String ID_KEY = "instanceId";

    private static InstanceID instance;

    private final SharedPreferences mPreferences;
    private final SecureRandom mRandom = new SecureRandom();

    private InstanceID(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID(context);
        }
        return instance;
    }

    public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
        if (authorizedEntity == null || authorizedEntity.isEmpty() || scope == null || scope.isEmpty()) {
            throw new IOException("INVALID_PARAMETERS");
        }
        String key = "token|" + authorizedEntity + "|" + scope;
        String token = mPreferences.getString(key, null);
        if (token == null) {
            token = getId() + ":" + random(105);
            mPreferences.edit().putString(key, token).apply();
        }
        return token;
    }

    /**
     * Drops the id and every token, as a reset of the instance does.
     */
    synchronized void reset() {
        mPreferences.edit().clear().apply();
    }

    private String getId() {
        String id = mPreferences.getString(ID_KEY, null);
        if (id == null) {
            id = random(8);
            mPreferences.edit().putString(ID_KEY, id).apply();
        }
        return id;
    }

    private String random(int bytes) {
        byte[] buffer = new byte[bytes];
        mRandom.nextBytes(buffer);
        return Base64.encodeToString(buffer, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
