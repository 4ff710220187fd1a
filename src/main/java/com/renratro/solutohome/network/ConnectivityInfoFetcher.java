/*
 * Reads the device's active network from the connectivity service and packs the connected flag,
 * the raw network type and a coarse class into a ConnectivityInfo. For mobile networks, the
 * telephony network type is mapped by getNetworkClass to 2G, 3G, 4G or unknown. Any exception is
 * logged and the partly filled info is returned, so callers get an object back rather than an
 * exception.
 */
package com.renratro.solutohome.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectivityInfoFetcher {

    private final Logger logger = LoggerFactory.getLogger(ConnectivityInfoFetcher.class);

    public ConnectivityInfo fetchConnectivityInfo(Context context) {

        // Returned even when no network is active; its fields then keep their initial values.
        ConnectivityInfo info = new ConnectivityInfo();

        try {
            // get the active network type
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // IMPORTANT - you must do a null check, null is returned when device is
                // suspended and possibly other cases
                info.IsConnected = activeNetwork.isConnected();
                info.ActiveNetworkType = activeNetwork.getType();
                // Wifi is classed directly; mobile needs a second lookup through the telephony
                // service to tell its generation.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    info.NetworkClass = NetworkClass.Wifi;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager =
                            (TelephonyManager) context.getSystemService(
                                    Context.TELEPHONY_SERVICE);
                    info.MobileNetworkType = telephonyManager.getNetworkType();
                    info.NetworkClass = getNetworkClass(info.MobileNetworkType);
                } else {
                    // Any other active type, such as ethernet, gets the Other class.
                    info.NetworkClass = NetworkClass.Other;
                }
            }
        } catch (Exception ex) {
            // Only the localized message is logged, not the stack trace.
            logger.error("Failed fetching connection info: " + ex.getLocalizedMessage());
        }

        return info;
    }

    /**
     * Maps a TelephonyManager network-type code to a generation: for example, NETWORK_TYPE_HSPA
     * falls into Mobile3G and NETWORK_TYPE_LTE into Mobile4G, while any code not listed gives
     * MobileUnknown.
     */
    private NetworkClass getNetworkClass(int mobileNetworkType) {
        NetworkClass nc;
        switch (mobileNetworkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                nc = NetworkClass.Mobile2G;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                nc = NetworkClass.Mobile3G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                nc = NetworkClass.Mobile4G;
                break;
            default:
                nc = NetworkClass.MobileUnknown;
        }
        return nc;
    }
}
