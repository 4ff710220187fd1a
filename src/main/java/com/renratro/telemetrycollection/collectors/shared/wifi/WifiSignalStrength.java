/*
 * Four signal-strength labels, each tied to a 1-based level, from Poor at 1 to Excellent at 4.
 */
package com.renratro.telemetrycollection.collectors.shared.wifi;

public enum WifiSignalStrength
{

    Excellent(4),
    Good(3),
    Fair(2),
    Poor(1);

    WifiSignalStrength(int aSignalLevel)
    {
        signalLevel = aSignalLevel;
    }

    public int getSignalLevel()
    {
        return signalLevel;
    }

    private int signalLevel;

    @Override
    public String toString() {
        return super.toString();
    }
  }
