/*
 * Background job that registers this device's public key with the server under the device id, then
 * marks authentication as completed. It is queued as a persistent job that requires network. Its
 * four collaborators are transient, so serializing the job skips them and injectJob must set them
 * before onRun. The key pair is read from the key store under a fixed alias and created there on
 * first use. Key-store failures cancel the job instead of retrying it.
 */
package com.renratro.solutohome.authentication;

import android.content.Context;

import com.renratro.authentication.AuthenticationRegistrar;
import com.renratro.diframework.InjectingJob;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.jobExecution.SimpleJob;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;

import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.PublicKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterDeviceAuthentication extends SimpleJob implements InjectingJob {
    transient AuthenticationRegistrar authenticationRegistrar;

    transient DeviceIdProvider deviceIdProvider;

    transient KeyStoreWrapper keyStoreWrapper;

    transient AuthenticationStatus authenticationStatus;

    public RegisterDeviceAuthentication() {
        // persist() keeps the job queued across process restarts, which is why the dependency
        // fields are transient and are filled again by injection.
        super(new Params(1).requireNetwork().persist(), 100, 500);
    }

    @Override
    public void onRun() throws Exception {
        String appId = deviceIdProvider.get();
        PublicKey publicKey = getPublicKey();
        authenticationRegistrar.register(appId, publicKey);

        getLogger().info("App authentication details were saved successfully on the server");
        // Reached only if register returned without throwing, so a failed registration never
        // reports completion and is left to the retry handling below.
        authenticationStatus.authenticationCompleted();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        RetryConstraint constraint;

        if (throwable instanceof KeyStoreException) {
            // Key store failures are not retried
            getLogger().error("Cannot authenticate device, failed to retrieve public key", throwable);
            constraint = RetryConstraint.CANCEL;
        }
        else {
            // All other errors, including those thrown by register, follow SimpleJob's retry
            // policy.
            constraint = super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
        }

        return constraint;
    }

    private PublicKey getPublicKey() throws KeyStoreException {
        KeyPair keyPair = keyStoreWrapper.get("HomeAppKeyAlias");

        // A null result means no pair exists under the alias yet; the new RSA pair is persisted
        // under that same alias, so later runs reuse it.
        if (keyPair == null) {
            keyPair = keyStoreWrapper.generateAndPersist("HomeAppKeyAlias", "RSA", "HomeAppPrivateKey");
        }

        return keyPair.getPublic();
    }

    private Logger getLogger() {
        return LoggerFactory.getLogger(RegisterDeviceAuthentication.class);
    }

    @Override
    public void injectJob(Context context) {
        // The context must be the DramelinHomeApp; any other Context throws ClassCastException here.
        DramelinHomeApp dramelinHomeApp = (DramelinHomeApp) context;
        dramelinHomeApp.getAppComponent().inject(this);
    }
}
