package com.renratro.telemetrycollection.entities.apps;

/**
 * One installed package as reported in apps and system apps telemetry. Times are epoch millis.
 */
public class AppInformation {
    public String Name;
    public String PackageName;
    public int VersionCode;
    public String VersionName;
    public long FirstInstallTime;
    public long LastUpdateTime;
    public boolean IsSystemApp;
}
