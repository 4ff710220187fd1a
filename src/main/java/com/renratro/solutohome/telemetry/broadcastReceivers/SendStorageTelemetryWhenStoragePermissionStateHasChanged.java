/*
 * Listens for a broadcast that carries the name of a changed dangerous permission, and collects
 * and sends storage telemetry when that name matches the storage group. A configuration flag gates
 * the sending and defaults to on. Any failure along the way is logged rather than thrown out of
 * onReceive.
 */
package com.renratro.solutohome.telemetry.broadcastReceivers;

import android.content.Context;
import android.content.Intent;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.permissions.DangerousPermissionGroupType;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendStorageTelemetryWhenStoragePermissionStateHasChanged extends InjectingBroadcastReceiver {
    private final static Logger logger = LoggerFactory.getLogger(SendStorageTelemetryWhenStoragePermissionStateHasChanged.class);

    @Inject
    TelemetryCollectionAndSending mTelemetryCollectionAndSending;

    @Inject
    ConfigurationSet mConfigurationSet;

    @Override
    protected void injectReceiver(Context context) {
        ((DramelinHomeApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        try {
            // Only this string extra is read; the intent's action and other extras play no part in
            // the decision.
            String permissionName = intent.getStringExtra("DangerousPermission");

            //Only send telemetry if the changed permission is the storage permission
            if (permissionName.equals(DangerousPermissionGroupType.Storage.name())) {
                // The default of true means telemetry is sent whenever the key is absent from the
                // configuration.
                Boolean shouldSend = mConfigurationSet.getBoolean("autosend_storagetelemetry_storagepermissiongranted", true);
                if (shouldSend) {
                    // A single-element list, so only Storage telemetry is requested for this
                    // event.
                    mTelemetryCollectionAndSending.collectAndSend(context, new ArrayList<>(Arrays.asList(TelemetryType.Storage)));
                }
            }
        } catch (Exception e) {
            logger.error("failed to send storage telemetry after storage permission state changed", e);
        }
    }
}
