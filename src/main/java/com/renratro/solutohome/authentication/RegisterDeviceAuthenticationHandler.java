/*
 * Handles a GCM request that forces the device to register again. It creates a new RSA key pair
 * under the app's key alias, clears the stored registered flag and queues a
 * RegisterDeviceAuthentication job, which sends the public key to the server.
 */
package com.renratro.solutohome.authentication;

import android.os.Bundle;

import com.renratro.solutohome.gcm.GcmRequestHandler;
import com.renratro.solutohome.jobExecution.JobExecutor;

import java.security.KeyStoreException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterDeviceAuthenticationHandler implements GcmRequestHandler {
    private static Logger logger = LoggerFactory.getLogger(RegisterDeviceAuthenticationHandler.class);
    private JobExecutor jobExecutor;
    private AppStorageRegistrationStore registrationStore;
    private KeyStoreWrapper keyStoreWrapper;

    public RegisterDeviceAuthenticationHandler(JobExecutor jobExecutor, AppStorageRegistrationStore registrationStore, KeyStoreWrapper keyStoreWrapper) {
        this.jobExecutor = jobExecutor;
        this.registrationStore = registrationStore;
        this.keyStoreWrapper = keyStoreWrapper;
    }

    @Override
    public void handleRequest(Bundle extras) {
        try {
            keyStoreWrapper.generateAndPersist("HomeAppKeyAlias", "RSA", "HomeAppPrivateKey");
        }
        catch (KeyStoreException e) {
            logger.error("Failed to generate keypair", e);
            return;
        }

        // Clear the current registration so the device registers again
        registrationStore.setIsRegistered(false);
        jobExecutor.executeJob(new RegisterDeviceAuthentication());
    }
}
