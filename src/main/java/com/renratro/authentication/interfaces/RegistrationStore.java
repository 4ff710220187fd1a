package com.renratro.authentication.interfaces;

/**
 * Stores whether the client registration with the authentication server was completed
 */
public interface RegistrationStore {
    boolean getIsRegistered();

    void setIsRegistered(boolean isRegistered);
}
