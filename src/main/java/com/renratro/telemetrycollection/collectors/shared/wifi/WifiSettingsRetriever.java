/*
 * Reports Wi-Fi state and identifiers for the current connection. retrieve fills a WifiSettings
 * with enabled and connected flags and leaves it at its defaults when the WifiManager or
 * connection info is missing. The two hashed getters run only when isWifiConnected is true: one
 * hashes the BSSID, and the other reads the gateway address from DHCP, finds its MAC in the kernel
 * ARP table through getMacFromArpCache and hashes that.
 */
package com.renratro.telemetrycollection.collectors.shared.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.renratro.diframework.ForApplication;
import com.renratro.telemetrycollection.helpers.Hasher;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WifiSettingsRetriever
{
    private static final Logger logger = LoggerFactory.getLogger(WifiSettingsRetriever.class);

    public WifiSettingsRetriever(@ForApplication Context context)
    {
        mContext = context;
    }

    /**
     * Always returns a non-null WifiSettings; an object left at its defaults means no manager or
     * no connection info.
     */
    public WifiSettings retrieve()
    {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiSettings wifiSettings = null;

        if (wifiManager == null)
        {
            wifiSettings = new WifiSettings();
        }
        else
        {
            WifiInfo info = wifiManager.getConnectionInfo();

            if (info == null)
            {
                wifiSettings = new WifiSettings();
            }
            else
            {
                wifiSettings = new WifiSettings();

                wifiSettings.IsEnabled = wifiManager.isWifiEnabled();
                // IsConnected may be null when the connectivity lookup throws.
                wifiSettings.IsConnected = isWifiConnected();
            }
        }
        return wifiSettings;
    }

    public String getCurrentHashedBssid()
    {
        String hashedBssid = null;
        // Boolean.TRUE.equals treats a null result from isWifiConnected as not connected.
        if (Boolean.TRUE.equals(isWifiConnected()))
        {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null)
            {
                WifiInfo info = wifiManager.getConnectionInfo();
                String bssid = info != null ? info.getBSSID() : null;
                hashedBssid = bssid != null ? new Hasher().sha256(bssid) : null;
            }
        }
        return hashedBssid;
    }

    /**
     * Returns null rather than false when the connectivity query throws, for example when
     * getNetworkInfo yields null and the isConnected call fails; the error is logged.
     */
    private Boolean isWifiConnected()
    {
        Boolean wifiIsConnected = null;
        try
        {
            ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            wifiIsConnected = mWifi.isConnected();
        }
        catch (Exception e)
        {
            logger.error("failed to check if wifi is connected", e);
        }
        return wifiIsConnected;
    }

    public String getCurrentHashedGatewayAddress()
    {
        String hashedGateway = null;
        if (Boolean.TRUE.equals(isWifiConnected()))
        {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null)
            {
                DhcpInfo info = wifiManager.getDhcpInfo();
                // formatIpAddress turns the little-endian int from DhcpInfo into dotted form, so
                // 0x0101A8C0 becomes 192.168.1.1.
                String gatewayIpAddress = Formatter.formatIpAddress(info.gateway);
                String macAddress = getMacFromArpCache(gatewayIpAddress);
                hashedGateway = macAddress != null ? new Hasher().sha256(macAddress) : null;
            }
        }
        return hashedGateway;
    }

    /**
     * Scans /proc/net/arp line by line, splitting fields on runs of spaces; column 0 is the IP and
     * column 3 the hardware address. The first line whose IP equals ip decides the result. It
     * returns null for a null ip, no match, a malformed MAC or any read error.
     */
    public static String getMacFromArpCache(String ip)
    {
        if (ip == null)
            return null;
        BufferedReader br = null;
        try
        {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null)
            {
                String[] splitted = line.split(" +");
                if (splitted != null && splitted.length >= 4 && ip.equals(splitted[0]))
                {
                    // Basic sanity check
                    String mac = splitted[3];
                    // The pattern checks only for six pairs of any characters separated by colons,
                    // so 00:11:22:33:44:55 passes while a shorter value fails.
                    if (mac.matches("..:..:..:..:..:.."))
                    {
                        return mac;
                    }
                    else
                    {
                        return null;
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The reader is closed in finally, so early returns from inside the loop also release
            // the file.
            if (br != null)
            {
                try
                {
                    br.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private Context mContext;
}
