package com.renratro.telemetrycollection.entities.storage;

/**
 * A top-level directory of a storage volume with the size of its non-hidden files.
 */
public class AndroidDirectoryInfo {
    public String Path;
    public long SizeInBytes;
    public String CategoryName;

    public enum Categories {
        DCIM,
        Downloads,
        Movies,
        Music,
        Pictures,
        Ringtones,
        Others
    }
}
