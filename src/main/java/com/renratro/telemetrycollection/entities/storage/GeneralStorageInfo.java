package com.renratro.telemetrycollection.entities.storage;

/**
 * Sizes of the internal (primary) and external volumes and of the system directories. Values that
 * could not be read stay null.
 */
public class GeneralStorageInfo {
    public String InternalStoragePath;
    public Long InternalStorageAvailableBytes;
    public Long InternalStorageTotalBytes;
    public String ExternalStoragePath;
    public Long ExternalStorageAvailableBytes;
    public Long ExternalStorageTotalBytes;
    public Long SystemStorageTotalBytes;
}
