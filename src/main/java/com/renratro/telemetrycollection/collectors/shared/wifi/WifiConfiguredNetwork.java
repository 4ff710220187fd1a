/*
 * Serializable pair of a saved network's SSID and whether it is the current connection; IsCurrent
 * is a boxed Boolean.
 */
package com.renratro.telemetrycollection.collectors.shared.wifi;

import java.io.Serializable;

public class WifiConfiguredNetwork implements Serializable
{
    public String Name;
    public Boolean IsCurrent;

    public WifiConfiguredNetwork(String name, Boolean isCurrent)
    {
        this.Name = name;
        this.IsCurrent = isCurrent;
    }
}
