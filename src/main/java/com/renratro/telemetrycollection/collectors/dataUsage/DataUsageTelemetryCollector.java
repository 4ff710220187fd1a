/*
 * Gathers device-wide and per-app network byte counters from Android's TrafficStats into a single
 * DataUsageTelemetry record, returned as a one-element list keyed by TelemetryType.DataUsage.
 * collect() fills the total and mobile counters first, derives the Wifi figures from them, then
 * calls GetAppsUsageData, which walks the installed packages through the application Context. Any
 * exception raised in these steps is rethrown wrapped in an exception carrying a data-usage
 * message.
 */
package com.renratro.telemetrycollection.collectors.dataUsage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.SystemClock;

import com.renratro.diframework.ForApplication;
import com.renratro.telemetrycollection.collectors.TelemetryCollector;
import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;
import com.renratro.telemetrycollection.entities.dataUsage.AppDataUsageInfo;
import com.renratro.telemetrycollection.entities.dataUsage.DataUsageTelemetry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataUsageTelemetryCollector implements TelemetryCollector {
    private final Logger logger = LoggerFactory.getLogger(DataUsageTelemetryCollector.class);
    /**
     * Application Context, used only to reach the PackageManager when listing installed packages.
     */
    private Context mContext;

    public DataUsageTelemetryCollector(@ForApplication Context context) {
        mContext = context;
    }

    @Override
    public ArrayList<Telemetry> collect() throws Exception {
        DataUsageTelemetry dataUsageTelemetry = new DataUsageTelemetry();
        try {
            // Wall-clock now minus the time elapsed since boot gives the moment the device booted.
            // For example, now at 10,000,000 ms with 4,000,000 ms elapsed yields a start at
            // 6,000,000 ms.
            dataUsageTelemetry.SessionStartTime = new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime());
            dataUsageTelemetry.TotalBytesReceived = TrafficStats.getTotalRxBytes();
            dataUsageTelemetry.TotalBytesTransmitted = TrafficStats.getTotalTxBytes();
            dataUsageTelemetry.MobileBytesReceived = TrafficStats.getMobileRxBytes();
            dataUsageTelemetry.MobileBytesTransmitted = TrafficStats.getMobileTxBytes();
            // Everything not counted as mobile traffic is attributed to Wifi, so 1,000 total bytes
            // with 300 mobile gives 700. These two lines depend on the four reads above and must
            // stay after them.
            dataUsageTelemetry.WifiBytesReceived = dataUsageTelemetry.TotalBytesReceived - dataUsageTelemetry.MobileBytesReceived;
            dataUsageTelemetry.WifiBytesTransmitted = dataUsageTelemetry.TotalBytesTransmitted - dataUsageTelemetry.MobileBytesTransmitted;
            dataUsageTelemetry.AppsUsageData = GetAppsUsageData();

            ArrayList<Telemetry> entities = new ArrayList<>();
            entities.add(dataUsageTelemetry);
            return entities;
        } catch (Exception ex) {
            throw new Exception("Failed collecting Data Usage", ex);
        }
    }

    @Override
    public TelemetryType getKey() {
        return TelemetryType.DataUsage;
    }

    /**
     * Reads the uid receive and transmit counters for each installed package and keeps a package
     * only when at least one counter is above zero, so apps without traffic add no entry.
     */
    private List<AppDataUsageInfo> GetAppsUsageData() {
        List<AppDataUsageInfo> appsUsageData = new ArrayList<>();

        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        for (PackageInfo packageInfo : packages) {
            long bytesReceived = TrafficStats.getUidRxBytes(packageInfo.applicationInfo.uid);
            long bytesTransmitted = TrafficStats.getUidTxBytes(packageInfo.applicationInfo.uid);
            if (bytesReceived > 0 || bytesTransmitted > 0)
                appsUsageData.add(new AppDataUsageInfo(packageInfo.packageName, bytesReceived, bytesTransmitted));
        }
        return appsUsageData;
    }
}
