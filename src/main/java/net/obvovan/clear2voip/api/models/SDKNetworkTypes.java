/*
 * Integer codes for network type: none, Wi-Fi or 3G, numbered from 1.
 */
package net.obvovan.clear2voip.api.models;

public class SDKNetworkTypes
{
    public static final int NETWORK_NONE = 1;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_3G   = 3;
}
