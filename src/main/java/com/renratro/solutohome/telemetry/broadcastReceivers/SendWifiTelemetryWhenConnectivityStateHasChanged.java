/*
 * Sends Wi-Fi telemetry once, on the first connectivity broadcast that finds the device connected
 * over Wi-Fi, and then disables itself. A marker key in app storage records that the send
 * happened. onReceive checks the marker first and, if it is present, only disables the component.
 * Otherwise it queries the active network, and on a Wi-Fi connection it sends telemetry, stores
 * the marker and disables the component.
 */
package com.renratro.solutohome.telemetry.broadcastReceivers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renratro.diframework.InjectingBroadcastReceiver;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.telemetry.collectionservice.TelemetryCollectionAndSending;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendWifiTelemetryWhenConnectivityStateHasChanged extends InjectingBroadcastReceiver {
    private final static Logger logger = LoggerFactory.getLogger(SendWifiTelemetryWhenConnectivityStateHasChanged.class);

    @Inject
    TelemetryCollectionAndSending mTelemetryCollectionAndSending;

    @Inject
    AppStorage mAppStorage;

    @Override
    protected void injectReceiver(Context context) {
        ((DramelinHomeApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        try {
            if (shouldDisable()){
                disableReceiver(context);
            }
            else{
                Boolean shouldSend = shouldSendTelemetry(context);
                if (shouldSend) {
                    mTelemetryCollectionAndSending.collectAndSend(context, new ArrayList<>(Arrays.asList(TelemetryType.Wifi)));

                    // Written after the send, so if collectAndSend throws, the marker stays absent
                    // and the next broadcast retries; the stored value is irrelevant because only
                    // the key's existence is checked.
                    mAppStorage.put("wasConnectedToWifi", "wasConnectedToWifi");

                    disableReceiver(context);
                }
            }
        } catch (Exception e) {
            logger.error("failed to send wifi telemetry after connectivity changed on device", e);
        }
    }

    /**
     * Disables this receiver's component through PackageManager so the system stops delivering
     * broadcasts to it; DONT_KILL_APP keeps the running process alive.
     */
    private void disableReceiver(Context context){
        ComponentName receiver = new ComponentName(context, SendWifiTelemetryWhenConnectivityStateHasChanged.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    private boolean shouldDisable(){
        return mAppStorage.existsString("wasConnectedToWifi");
    }

    private boolean shouldSendTelemetry(Context context)
    {
        boolean shouldSend = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connManager != null) {
            NetworkInfo mWifi = connManager.getActiveNetworkInfo();
            // No active network, a non-Wi-Fi type, or a Wi-Fi network that is not yet connected
            // each gives false; for example, active mobile data reports TYPE_MOBILE, so nothing is
            // sent.
            shouldSend = (mWifi != null && mWifi.getType() == ConnectivityManager.TYPE_WIFI && mWifi.isConnected());
        }

        return shouldSend;
    }
}
