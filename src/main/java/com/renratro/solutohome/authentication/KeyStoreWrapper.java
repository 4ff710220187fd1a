package com.renratro.solutohome.authentication;

import java.security.KeyPair;
import java.security.KeyStoreException;

public interface KeyStoreWrapper {
    /**
     * Returns null when no key pair is stored under the alias.
     */
    KeyPair get(String alias) throws KeyStoreException;

    KeyPair generateAndPersist(String alias, String algorithm, String subject) throws KeyStoreException;
}
