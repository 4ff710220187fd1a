/*
 * Exposes only the agent locale of the wrapped LocaleSupportService, passing each call straight
 * through to the service.
 */
package com.renratro.solutohome;

import com.renratro.telemetrycollection.collectors.locale.LocaleSupportService;

public class LocaleSupportProxy {
    private final LocaleSupportService mLocaleSupportService;

    public LocaleSupportProxy(LocaleSupportService localeSupportService) {
        this.mLocaleSupportService = localeSupportService;
    }

    public String getAgentLocale() {
        return mLocaleSupportService.getAgentLocale();
    }
}
