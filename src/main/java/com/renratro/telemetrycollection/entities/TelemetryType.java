/*
 * Lists the telemetry kinds, each tied to a lowercase name. toString returns that name, which keys
 * the configuration lookups and is used when parsing a type from a string.
 */
package com.renratro.telemetrycollection.entities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TelemetryType {
    Storage("storage"),
    BatterySamples("batterysamples"),
    Wifi("wifi"),
    Apps("apps"),
    SystemApps("systemapps"),
    AccountMail("accountmail"),
    Os("os"),
    Settings("settings"),
    AgentVersion("agentversion"),
    AgentConfigurations("agentconfigurations"),
    Timezone("timezone"),
    DangerousPermissions("dangerouspermissions"),
    DrawOnOtherAppsAllowed("drawonotherappsallowed"),
    DataUsage("datausage"),
    LockScreen("lockscreen"),
    Locale("locale");

    /**
     * This lowercase key is distinct from the constant's own name(); for example, BatterySamples
     * carries "batterysamples".
     */
    private final String name;

    TelemetryType(String value) {
        name = value;
    }

    private static final Logger mLogger = LoggerFactory.getLogger(TelemetryType.class);

    /**
     * Compares case-sensitively against the stored name; null gives false.
     */
    public boolean equalsName(String otherName) {
        if (otherName == null) {
            return false;
        }
        return name.equals(otherName);
    }

    public String toString() {
        return this.name;
    }

    /**
     * Lowercases the input and scans all values, so "WiFi" maps to Wifi; an unmatched name logs a
     * warning and returns null.
     */
    public static TelemetryType getKeyByName(String telemetryName) {
        for (TelemetryType tt : TelemetryType.values()) {
            if (tt.toString().equals(telemetryName.toLowerCase())) {
                return tt;
            }
        }
        mLogger.warn("Failed parsing telemetry key string to enum. " + telemetryName + " is not a valid TelemetryType");
        return null;
    }
}
