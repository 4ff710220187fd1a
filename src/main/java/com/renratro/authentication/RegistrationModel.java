package com.renratro.authentication;

/**
 * Body of the client registration request: the public key as a JWK JSON string and the current
 * sync keys.
 */
public class RegistrationModel {
    public String PublicKey;
    public long OldSyncKey;
    public long NewSyncKey;
}
