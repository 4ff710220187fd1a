/*
 * Builds the list of Wi-Fi access points visible to the device. retrieve calls
 * GetAvailableWifiNetworks and turns any exception into a logged warning and an empty list. When
 * Wi-Fi is on and connection info exists, the current connection is described first.
 * TryGetNearbyNetworks then reads the last scan results if location permission is granted, keeps
 * the strongest result per SSID and maps each one to a WifiAccessPoint, flagged as current when
 * its name matches. Without scan data, only the current-network entry is returned.
 */
package com.renratro.telemetrycollection.collectors.shared.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.renratro.diframework.ForApplication;
import com.renratro.permissions.DangerousPermissionGroupType;
import com.renratro.permissions.DangerousPermissionsStateGetter;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimaps;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LatestAccessPointScanRetriever
{
    private static final Logger logger = LoggerFactory.getLogger(LatestAccessPointScanRetriever.class);

    /**
     * Consulted before scan results are read; they are read only when Location permission is
     * granted.
     */
    private DangerousPermissionsStateGetter mDangerousPermissionsStateGetter;

    public LatestAccessPointScanRetriever(@ForApplication Context context, DangerousPermissionsStateGetter dangerousPermissionsStateGetter)
    {
        mContext = context;
        mDangerousPermissionsStateGetter = dangerousPermissionsStateGetter;
    }

    /**
     * The shown paths never return null: failures and disabled Wi-Fi both yield an empty list.
     */
    public List<WifiAccessPoint> retrieve()
    {
        List<WifiAccessPoint> availableWifiNetworks = null;
        try
        {
            availableWifiNetworks = GetAvailableWifiNetworks();
        }
        catch (Exception exception)
        {
            logger.warn("failed to get available wifi networks", exception);
            availableWifiNetworks = Lists.newArrayList();
        }
        return availableWifiNetworks;
    }

    private List<WifiAccessPoint> GetAvailableWifiNetworks()
    {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        List<WifiAccessPoint> availableWifiNetworks = null;
        // Both a missing WifiManager and disabled Wi-Fi give an empty list, not null.
        if (wifiManager == null)
        {
            availableWifiNetworks = Lists.newArrayList();
        }
        else if (!wifiManager.isWifiEnabled())
        {
            availableWifiNetworks = Lists.newArrayList();
        }
        else
        {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null)
            {
                availableWifiNetworks = Lists.newArrayList();
            }
            else
            {
                // Quotes are removed so the name can be compared with the quote-stripped SSIDs
                // built from scan results.
                String currentConnection = wifiInfo.getSSID().replaceAll("\"", "");
                // The bucket count equals the number of WifiSignalStrength constants, 4, so
                // calculateSignalLevel yields 0 to 3.
                int numberOfSignalLevels = WifiSignalStrength.values().length;
                int signalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numberOfSignalLevels);
                // Built with the boolean constructor, so Security is empty and IsSecure is false;
                // only its name is used when scan results exist.
                WifiAccessPoint currentWifiNetwork = new WifiAccessPoint(currentConnection, true, signalLevel, false);
                availableWifiNetworks = TryGetNearbyNetworks(currentWifiNetwork.Name);
                // Null means there is no scan data (no WifiManager, no location permission or null
                // results), so the list holds only the current network. An empty scan list gives
                // an empty list, not this fallback.
                if (availableWifiNetworks == null)
                {
                    availableWifiNetworks = Lists.newArrayList(currentWifiNetwork);
                }
            }
        }
        return availableWifiNetworks;
    }

    private List<WifiAccessPoint> TryGetNearbyNetworks(final String currentNetworkName)
    {
        List<WifiAccessPoint> nearbyWifiNetworks = null;
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null)
        {
            // Without Location permission the method returns null, which sends the caller to its
            // current-network fallback.
            boolean canRequestLocation = mDangerousPermissionsStateGetter.isPermissionGranted(DangerousPermissionGroupType.Location);
            if (canRequestLocation)
            {
                List<ScanResult> wifiScanResults = wifiManager.getScanResults();
                if (wifiScanResults != null)
                {
                    // Example: scans A at -70 dBm, A at -50 and B at -80 give the groups
                    // A:[-70,-50] and B:[-80]; the reduction keeps A at -50 and B at -80.
                    Map<String, Collection<ScanResult>> groupedBySSID = groupBySSID(wifiScanResults);
                    FluentIterable<ScanResult> reducedByMaxSignalLevel = reduceByMaxSignalLevel(groupedBySSID);

                    // transform is lazy; the mapping runs only when Lists.newArrayList copies the
                    // iterable below.
                    FluentIterable<WifiAccessPoint> wifiAccessPointsFluentIterable = reducedByMaxSignalLevel.transform(new Function<ScanResult, WifiAccessPoint>()
                    {
                        @Override
                        public WifiAccessPoint apply(ScanResult wifiScanResult)
                        {
                            String aName = wifiScanResult.SSID.replaceAll("\"", "");
                            // A scanned network is current only when its stripped SSID equals the
                            // connected network's stripped name, compared case-sensitively.
                            boolean aIsCurrent = currentNetworkName != null && aName.equals(currentNetworkName);
                            int numberOfSignalLevels = WifiSignalStrength.values().length;
                            int aSignalLevel = WifiManager.calculateSignalLevel(wifiScanResult.level, numberOfSignalLevels);
                            String aSecurityCapabilities = wifiScanResult.capabilities;

                            // Uses the capability-string constructor, so IsSecure is false only
                            // when the capabilities are exactly "[ESS]".
                            WifiAccessPoint nearbyWifiAccessPoint = new WifiAccessPoint(aName, aIsCurrent, aSignalLevel, aSecurityCapabilities);
                            return nearbyWifiAccessPoint;
                        }
                    });
                    nearbyWifiNetworks = Lists.newArrayList(wifiAccessPointsFluentIterable);
                }
            }
        }
        return nearbyWifiNetworks;
    }

    /**
     * The raw SSID is the key, so two SSIDs that differ only by quote characters land in separate
     * groups and can give two entries with the same Name.
     */
    private Map<String, Collection<ScanResult>> groupBySSID(List<ScanResult> wifiScanResults)
    {
        ImmutableListMultimap<String, ScanResult> groupedBySSID = Multimaps.index(wifiScanResults, new Function<ScanResult, String>()
        {
            @Override
            public String apply(ScanResult scanResult)
            {
                return scanResult.SSID;
            }
        });
        return groupedBySSID.asMap();
    }

    /**
     * For each SSID group, sorts ascending by WifiManager.compareSignalLevel, reverses the list
     * and takes the first element, which is the strongest result. Groups from Multimaps.index are
     * never empty, so get(0) always succeeds. The returned iterable is lazy and is re-evaluated on
     * each iteration.
     */
    private FluentIterable<ScanResult> reduceByMaxSignalLevel(Map<String, Collection<ScanResult>> groupedBySSID)
    {
        FluentIterable<Map.Entry<String, Collection<ScanResult>>> toBeReduced = FluentIterable.from(groupedBySSID.entrySet());
        FluentIterable<ScanResult> reduced = toBeReduced.transform(new Function<Map.Entry<String, Collection<ScanResult>>, ScanResult>()
        {
            @Override
            public ScanResult apply(Map.Entry<String, Collection<ScanResult>> allResultsBySSID)
            {
                FluentIterable<ScanResult> allResultsForThisSSID = FluentIterable.from(allResultsBySSID.getValue());
                ImmutableList<ScanResult> allResultsOrderedBySignalLevel = allResultsForThisSSID.toSortedList(new Comparator<ScanResult>()
                {
                    @Override
                    public int compare(ScanResult scanResultA, ScanResult scanResultB)
                    {
                        int signalStrength = WifiManager.compareSignalLevel(scanResultA.level, scanResultB.level);
                        return signalStrength;
                    }
                });
                // The sort is stable, so among equal levels the reversed list puts the last tied
                // result in scan order first.
                ScanResult maxResultForThisSSID = allResultsOrderedBySignalLevel.reverse().get(0);
                return maxResultForThisSSID;
            }
        });
        return reduced;
    }

    public Context mContext;
}
