package com.renratro.telemetrycollection.entities.dataUsage;

/**
 * Traffic of one package since boot.
 */
public class AppDataUsageInfo {
    public String PackageName;
    public long BytesReceived;
    public long BytesTransmitted;

    public AppDataUsageInfo(String packageName, long bytesReceived, long bytesTransmitted) {
        PackageName = packageName;
        BytesReceived = bytesReceived;
        BytesTransmitted = bytesTransmitted;
    }
}
