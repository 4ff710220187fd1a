package com.renratro.telemetrycollection.collectors.shared.wifi;

import java.io.Serializable;

public class WifiSettings implements Serializable
{
    /**
     * Both stay null when there is no WifiManager or no connection info; IsConnected is also null
     * when the connectivity check fails.
     */
    public Boolean IsEnabled;
    public Boolean IsConnected;
}
