package com.renratro.solutohome.network;

/**
 * Snapshot of the active network. The initial values describe "no active network".
 */
public class ConnectivityInfo {
    public boolean IsConnected = false;
    /**
     * ConnectivityManager TYPE_* of the active network, -1 when there is none.
     */
    public int ActiveNetworkType = -1;
    /**
     * TelephonyManager NETWORK_TYPE_*, set for mobile networks only.
     */
    public int MobileNetworkType = 0;
    public NetworkClass NetworkClass = com.renratro.solutohome.network.NetworkClass.Other;
}
