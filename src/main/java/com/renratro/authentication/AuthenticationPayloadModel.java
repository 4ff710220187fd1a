package com.renratro.authentication;

/**
 * The pair of sync keys signed into every password. Serialized with Gson by the payload stores.
 */
public class AuthenticationPayloadModel {
    public long oldSyncKey;
    public long newSyncKey;
}
