/*
 * Exposes three service controllers (app info, configuration and telemetry) to remote callers over
 * intent messaging. Each controller is paired with an RpcListener under its own channel name and
 * wrapped in a Bridge. The constructor builds one listener and one responder, both scoped to the
 * app's own package name and a manifest permission, and shares them across all three bridges.
 * Callers then switch every bridge on or off together through startListening and stopListening.
 */
package com.renratro.solutohome.externalrequests.endpoints.testingApp;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.Manifest;
import com.renratro.solutohome.externalrequests.endpoints.services.AppInfoController;
import com.renratro.solutohome.externalrequests.endpoints.services.ConfigurationController;
import com.renratro.solutohome.externalrequests.endpoints.services.TelemetryController;
import com.ixsavo.Bridge;
import com.ixsavo.RemoteCallListener;
import com.ixsavo.RemoteCallResponder;
import com.ixsavo.RpcListener;

import java.util.ArrayList;
import java.util.List;

import dramelin.congo.android.intent.IntentRemoteCallListener;
import dramelin.congo.android.intent.IntentRemoteCallResponder;

public class TestBridgeFacade {

    private final AppInfoController appInfoController;
    private final ConfigurationController configurationController;
    private final TelemetryController telemetryController;
    /**
     * Filled only in the constructor. Because each bridge is inserted at index 0, the final order
     * is telemetry, configuration, appInfo, and start and stop visit them in that order.
     */
    private final List<Bridge> bridges = new ArrayList<>();

    public TestBridgeFacade(
            @ForApplication Context context,
            AppInfoController appInfoController,
            ConfigurationController configurationController,
            TelemetryController telemetryController) {

        this.appInfoController = appInfoController;
        this.configurationController = configurationController;
        this.telemetryController = telemetryController;

        // Built once and shared: getRemoteCalls() is read from this same listener for each of the
        // three RpcListeners, and the single responder below replies on all three channels.
        RemoteCallListener intentRemoteCallListener = new IntentRemoteCallListener(
                context,
                context.getPackageName(),
                Manifest.permission.permission);
        RemoteCallResponder intentRemoteCallResponder = new IntentRemoteCallResponder(
                context,
                context.getPackageName(),
                Manifest.permission.permission);

        bridges.add(0, new Bridge(
            appInfoController,
            new RpcListener("appInfo", intentRemoteCallListener.getRemoteCalls(), intentRemoteCallResponder)
        ));

        bridges.add(0, new Bridge(
            configurationController,
            new RpcListener("configuration", intentRemoteCallListener.getRemoteCalls(), intentRemoteCallResponder)
        ));

        bridges.add(0, new Bridge(
            telemetryController,
            new RpcListener("telemetry", intentRemoteCallListener.getRemoteCalls(), intentRemoteCallResponder)
        ));
    }

    /**
     * Forwards to every bridge in list order.
     */
    public void stopListening() {
        for (Bridge bridge : bridges) {
            bridge.stopListening();
        }
    }

    /**
     * This class keeps no started or stopped flag, so every call is forwarded to all bridges
     * again, even if they were already started.
     */
    public void startListening() {
        for (Bridge bridge : bridges) {
            bridge.startListening();
        }
    }
}
