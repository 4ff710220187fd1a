/*
 * Lists the device's saved Wi-Fi configurations as WifiConfiguredNetwork entries, one per SSID,
 * and marks the entry whose SSID matches the current connection. It returns null when the saved
 * list is unavailable.
 */
package com.renratro.telemetrycollection.collectors.shared.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.renratro.diframework.ForApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiConfiguredNetworkRetriever
{
    public WifiConfiguredNetworkRetriever(@ForApplication Context context)
    {
        mContext = context;
    }

    public List<WifiConfiguredNetwork> retrieveConfiguredNetworks()
    {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

        List<WifiConfiguration> wifiConfigs = wifiManager.getConfiguredNetworks();

        List<WifiConfiguredNetwork> NetworkList = null;

        // A null from getConfiguredNetworks is passed on as null, while an empty list gives an
        // empty result.
        if (wifiConfigs == null)
        {
            NetworkList = null;
        }
        else
        {
            WifiInfo info = wifiManager.getConnectionInfo();

            // Output order follows HashMap iteration, not the order of wifiConfigs.
            Map<String, WifiConfiguration> configsBySSID = groupBySSID(wifiConfigs);

            NetworkList = new ArrayList<>();
            for (WifiConfiguration config : configsBySSID.values())
            {
                String SSIDName = config.SSID;
                // Both SSIDs are compared as returned, without quote stripping and ignoring case.
                boolean isCurrentNetwork = info != null && SSIDName.equalsIgnoreCase(info.getSSID());
                NetworkList.add(new WifiConfiguredNetwork(SSIDName, isCurrentNetwork));
            }
        }

        return NetworkList;
    }

    private Map<String, WifiConfiguration> groupBySSID(List<WifiConfiguration> wifiConfigs)
    {
        Map<String, WifiConfiguration> configsBySSID = new HashMap<>();
        for (WifiConfiguration wifiConfig : wifiConfigs)
        {
            // put overwrites, so for each SSID the last configuration in list order wins.
            configsBySSID.put(wifiConfig.SSID, wifiConfig);
        }
        return configsBySSID;
    }

    public Context mContext;
}
