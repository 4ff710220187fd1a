package com.renratro.telemetrycollection.entities.storage;

import com.renratro.telemetrycollection.entities.Telemetry;
import com.renratro.telemetrycollection.entities.TelemetryType;

import java.util.List;

public class StorageTelemetry extends Telemetry {
    public GeneralStorageInfo GeneralStorageInfo;
    public List<AndroidDirectoryInfo> Directories;
    public boolean IsStoragePermissionsGranted;

    public String getTelemetryKeyType() {
        return TelemetryType.Storage.toString();
    }
}
