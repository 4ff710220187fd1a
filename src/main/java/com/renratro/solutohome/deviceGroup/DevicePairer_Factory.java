/*
 * Builds a DevicePairer for Dagger, reading a JobExecutor and an AppStorage from their providers
 * on every get. Each call therefore makes a new instance.
 */
package com.renratro.solutohome.deviceGroup;

import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.storage.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePairer_Factory implements Factory<DevicePairer> {

    private final Provider<JobExecutor> jobExecutorProvider;
    private final Provider<AppStorage> appStorageProvider;

    public DevicePairer_Factory(Provider<JobExecutor> jobExecutorProvider,
            Provider<AppStorage> appStorageProvider) {
        // These null checks run only when assertions are enabled. Otherwise a null provider fails
        // later, inside get.
        assert jobExecutorProvider != null;
        this.jobExecutorProvider = jobExecutorProvider;
        assert appStorageProvider != null;
        this.appStorageProvider = appStorageProvider;
    }

    @Override
    public DevicePairer get() {
        return new DevicePairer(jobExecutorProvider.get(), appStorageProvider.get());
    }

    public static Factory<DevicePairer> create(Provider<JobExecutor> jobExecutorProvider,
            Provider<AppStorage> appStorageProvider) {
        return new DevicePairer_Factory(jobExecutorProvider, appStorageProvider);
    }
}
