/*
 * Gathers storage telemetry from Android's StatFs, Environment and File APIs, writing results into
 * GeneralStorageInfo and StorageTelemetry objects that the caller supplies. The constructor builds
 * two lookup maps once. The first maps the absolute path of each public media directory to its
 * Environment directory name, and the second maps that name to a category string; getCategoryName
 * chains them when scanMountDirectories labels top-level folders. A missing internal storage path
 * throws, while external and system lookups log their failures and leave the affected fields as
 * they were. Every size is a block size multiplied by a block count, computed in long arithmetic.
 */
package com.renratro.telemetrycollection.collectors.storage;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;

import com.renratro.telemetrycollection.collectors.ReflectionExternalStoragePathProvider;
import com.renratro.telemetrycollection.entities.storage.AndroidDirectoryInfo;
import com.renratro.telemetrycollection.entities.storage.GeneralStorageInfo;
import com.renratro.telemetrycollection.entities.storage.StorageTelemetry;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class wraps the OS storage API's.
 */
@SuppressLint("NewApi")
public class StorageAPIWrapper {
    private static final Logger logger = LoggerFactory.getLogger(StorageAPIWrapper.class);

    /**
     * Keys are Environment directory names such as DIRECTORY_DCIM, and values are category
     * strings; the map is filled once during construction.
     */
    private Map<String, String> environmentDirectoriesToCategories;
    /**
     * Keys are absolute paths, so a scanned folder is categorized only when its getAbsolutePath
     * string matches one of these exactly.
     */
    private Map<String, String> pathToEnvironmentDirectories;
    private ReflectionExternalStoragePathProvider mReflectionExternalStoragePathProvider;

    /**
     * Each entry goes to StatFs and only its total size is summed into SystemStorageTotalBytes;
     * free space is not recorded.
     */
    private final String[] SYSTEM_DIRS = {
            "dev",
            "/system",
            "/cache"
    };

    public StorageAPIWrapper(ReflectionExternalStoragePathProvider reflectionExternalStoragePathProvider) {
        mReflectionExternalStoragePathProvider = reflectionExternalStoragePathProvider;
        // Both maps must exist before scanMountDirectories calls getCategoryName, which is why
        // they are built here.
        initEnvironmentDirectoriesAndCategories();
    }

    /**
     * The path comes from Environment.getExternalStorageDirectory, the primary shared storage, and
     * is stored in the Internal* fields. A null result throws, which makes the caller's collection
     * fail.
     */
    public void getInternalStorageGeneralData(GeneralStorageInfo storage) throws Exception {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        if (externalStorageDirectory == null) {
            throw new Exception("getExternalStroageDirectory returned null");
        }

        String path = externalStorageDirectory.getPath();

        StatFs externalStat = new StatFs(path);
        storage.InternalStoragePath = path;
        // Casting the first operand makes the product long. For example, 1,000,000 blocks of 4096
        // bytes gives 4,096,000,000, which exceeds the int range.
        storage.InternalStorageAvailableBytes = (long)externalStat.getFreeBlocks() * externalStat.getBlockSize();
        storage.InternalStorageTotalBytes = (long)externalStat.getBlockSize() * externalStat.getBlockCount();
    }

    /**
     * Fills the External* fields only when the provider returns a non-null path that names a
     * readable directory with at least one entry; otherwise those fields keep their previous
     * values. Exceptions are logged and not rethrown.
     */
    public void getExternalStorageGeneralData(GeneralStorageInfo storage) {
        // Pre-set so that the log message has a value even if getPath itself throws.
        String path = "";
        try {
            path = mReflectionExternalStoragePathProvider.getPath();
            if (path != null)
            {
                File volumeDir = new File(path);
                if (volumeDir.isDirectory() == false || volumeDir.canRead() == false)
                {
                    return;
                }

                // listFiles returns null on an I/O error, and an empty listing is treated the same
                // as no usable volume.
                File[] filesInPath = volumeDir.listFiles();

                if (filesInPath != null && filesInPath.length > 0)
                {
                    StatFs stats = new StatFs(path);
                    storage.ExternalStoragePath = path;
                    storage.ExternalStorageAvailableBytes = (long)stats.getFreeBlocks() * stats.getBlockSize();
                    storage.ExternalStorageTotalBytes = (long)stats.getBlockSize() * stats.getBlockCount();
                }
            }
        }
        catch (Exception ex){
            logger.error(String.format("failed calculating size of external storage path, path: %s", path), ex);
        }
    }

    /**
     * Accumulates total bytes over SYSTEM_DIRS. If StatFs throws for one entry, the loop stops
     * there, so later entries are skipped while totals already added remain.
     */
    public void getSystemDirsGeneralData(GeneralStorageInfo storage) {
        String currentSysDir = "";
        try {
            for (String sysDir : SYSTEM_DIRS){
                // Remembered outside the loop so the catch block can report which directory
                // failed.
                currentSysDir = sysDir;
                StatFs stats = new StatFs(sysDir);
                // The field is a boxed Long, and += on null would throw, so it is set to zero on
                // the first successful entry.
                if (storage.SystemStorageTotalBytes == null){
                    storage.SystemStorageTotalBytes = new Long(0);
                }
                storage.SystemStorageTotalBytes += (long)stats.getBlockSize() * stats.getBlockCount();
            }
        }
        catch (Exception e) {
            logger.error(String.format("Failed getting system dirs general storage datam, SysDir: %s", currentSysDir), e);
        }
    }

    /**
     * Appends one entry for each direct child of the root, including plain files, with its
     * recursive size and category. For example, the DCIM child of the primary storage root matches
     * the path map and gets the DCIM category, while its Android child gets Others. If the root
     * cannot be listed, nothing is added.
     */
    public void scanMountDirectories(StorageTelemetry report, String mountRootDirPath) {
        File mountRootDir = new File(mountRootDirPath);
        if (mountRootDir != null) {
            File[] directories = mountRootDir.listFiles();
            if (directories != null)
            {
                for (File directory : directories) {
                    // A plain file has no listing, so dirSize returns 0 for it.
                    long size = dirSize(directory);
                    AndroidDirectoryInfo dirInfo = new AndroidDirectoryInfo();
                    dirInfo.Path = directory.getAbsolutePath();
                    dirInfo.SizeInBytes = size;
                    dirInfo.CategoryName = getCategoryName(dirInfo.Path);
                    // report.Directories must already be non-null; collect sets it before
                    // scanning.
                    report.Directories.add(dirInfo);
                }
            }
        }
    }

    /**
     * Six public directories are registered. Their absolute paths are resolved once here, so they
     * reflect the primary storage path at construction time.
     */
    private void initEnvironmentDirectoriesAndCategories() {
        pathToEnvironmentDirectories = new HashMap<>();
        environmentDirectoriesToCategories = new HashMap<>();

        addPublicDirectory(pathToEnvironmentDirectories, Environment.DIRECTORY_DCIM);
        environmentDirectoriesToCategories.put(Environment.DIRECTORY_DCIM, AndroidDirectoryInfo.Categories.DCIM.toString());
        addPublicDirectory(pathToEnvironmentDirectories, Environment.DIRECTORY_DOWNLOADS);
        environmentDirectoriesToCategories.put(Environment.DIRECTORY_DOWNLOADS, AndroidDirectoryInfo.Categories.Downloads.toString());
        addPublicDirectory(pathToEnvironmentDirectories, Environment.DIRECTORY_MOVIES);
        environmentDirectoriesToCategories.put(Environment.DIRECTORY_MOVIES, AndroidDirectoryInfo.Categories.Movies.toString());
        addPublicDirectory(pathToEnvironmentDirectories, Environment.DIRECTORY_MUSIC);
        environmentDirectoriesToCategories.put(Environment.DIRECTORY_MUSIC, AndroidDirectoryInfo.Categories.Music.toString());
        addPublicDirectory(pathToEnvironmentDirectories, Environment.DIRECTORY_PICTURES);
        environmentDirectoriesToCategories.put(Environment.DIRECTORY_PICTURES, AndroidDirectoryInfo.Categories.Pictures.toString());
        addPublicDirectory(pathToEnvironmentDirectories, Environment.DIRECTORY_RINGTONES);
        environmentDirectoriesToCategories.put(Environment.DIRECTORY_RINGTONES, AndroidDirectoryInfo.Categories.Ringtones.toString());
    }

    private void addPublicDirectory(Map<String, String> environmentDirectories, String environmentDirectoryName) {
        File directory = Environment.getExternalStoragePublicDirectory(environmentDirectoryName);
        environmentDirectories.put(directory.getAbsolutePath(), environmentDirectoryName);
    }

    /**
     * Any path not registered as a public directory falls back to the Others category.
     */
    private String getCategoryName(String path) {
        if (pathToEnvironmentDirectories.containsKey(path)) {
            String environmentName = pathToEnvironmentDirectories.get(path);
            return environmentDirectoriesToCategories.get(environmentName);
        }
        return AndroidDirectoryInfo.Categories.Others.toString();
    }

    /**
     * Walks the tree depth-first using an explicit stack instead of recursion, summing the lengths
     * of non-hidden files. Hidden entries are skipped, and so is everything beneath a hidden
     * directory. Directories that cannot be listed add 0.
     */
    private static long dirSize(File dir) {
        long result = 0;
        Stack<File> dirlist= new Stack<>();
        dirlist.clear();
        dirlist.push(dir);
        while(!dirlist.isEmpty())
        {
            File dirCurrent = dirlist.pop();
            File[] fileList = dirCurrent.listFiles();
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    if (fileList[i].isHidden() == false) {
                        if (fileList[i].isDirectory()) {
                            dirlist.push(fileList[i]);
                        }
                        else {
                            result += fileList[i].length();
                        }
                    }
                }
            }
        }
        return result;
    }
}
