/*
 * Serializable description of one Wi-Fi access point: name, current flag, a 1-based signal level
 * with its strength label, the capability string and a secure flag. The constructors take a
 * 0-based level and shift it, and the label is looked up through getSignalStrength.
 */
package com.renratro.telemetrycollection.collectors.shared.wifi;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Iterator;

public class WifiAccessPoint implements Serializable
{
    public String Name;
    public boolean IsCurrent;
    public int SignalLevel;
    public String SignalStrength;
    public String Security;
    public boolean IsSecure;

    /**
     * Holds all WifiSignalStrength constants, which getSignalStrength iterates in declaration
     * order.
     */
    private static final EnumSet<WifiSignalStrength> signalStrengthLevels = EnumSet.allOf(WifiSignalStrength.class);


    private WifiAccessPoint(String aName, boolean aIsCurrent, int aSignalLevel, String aSecurityCapabilities, boolean isSecured)
    {
        Name = aName;
        IsCurrent = aIsCurrent;
        // The incoming level is 0-based; shift it to match the WifiSignalStrength levels
        SignalLevel = aSignalLevel + 1;
        SignalStrength = getSignalStrength(SignalLevel).toString();
        Security = aSecurityCapabilities;
        IsSecure = isSecured;
    }

    public WifiAccessPoint(String aName, boolean aIsCurrent, int aSignalLevel, String aSecurityCapabilities)
    {
        // IsSecure is true for every capability string except exactly "[ESS]"; a null string
        // throws NullPointerException.
        this(aName, aIsCurrent, aSignalLevel, aSecurityCapabilities, !aSecurityCapabilities.equals("[ESS]"));
    }

    public WifiAccessPoint(String aName, boolean aIsCurrent, int aSignalLevel, boolean isSecured)
    {
        this(aName, aIsCurrent, aSignalLevel, "", isSecured);
    }

    @Override
    public String toString()
    {
        String wifiNetworkData = String.format("%s, Signal: %s, Security: %s", Name, SignalStrength, Security);

        return wifiNetworkData;
    }

    /**
     * Returns the constant whose level equals the argument, so 3 gives Good; any value outside 1
     * to 4, such as 0 or 5, falls back to Poor.
     */
    public static WifiSignalStrength getSignalStrength(int aSignalLevel)
    {
        Iterator<WifiSignalStrength> levels = signalStrengthLevels.iterator();
        while (levels.hasNext())
        {
            WifiSignalStrength level = levels.next();
            if (level.getSignalLevel() == aSignalLevel)
            {
                return level;
            }
        }

        return WifiSignalStrength.Poor;
    }
}
