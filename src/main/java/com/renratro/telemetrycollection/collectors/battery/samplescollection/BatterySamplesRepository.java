/*
 * Stores battery samples as separate files of Java-serialized objects in an app-private directory
 * and drains them on demand. persistBatteryStatus writes each sample to a new file with a random
 * UUID name. getAndDeleteAllPersistedStatuses reads every file, deletes it, and returns the
 * samples it could both read and delete. Both methods are synchronized on the instance, so a read
 * and a write through the same repository cannot interleave.
 */
package com.renratro.telemetrycollection.collectors.battery.samplescollection;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.telemetrycollection.entities.battery.BatterySample;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.util.ArrayList;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatterySamplesRepository {
    private static final Logger logger = LoggerFactory.getLogger(BatterySamplesRepository.class);
    public Context mContext;

    public BatterySamplesRepository(@ForApplication Context context) {
        this.mContext = context;
    }

    /**
     * A sample is added only when deleting its file succeeds, so a sample whose file could not be
     * removed stays on disk and is returned on a later call, not twice. Any read failure deletes
     * the file, dropping that sample. Result order follows listFiles, which is unspecified.
     */
    public synchronized ArrayList<BatterySample> getAndDeleteAllPersistedStatuses() {

        ArrayList<BatterySample> batterySamples = new ArrayList<BatterySample>();
        File dir = getDirectory();

        for (File file : dir.listFiles()) {
            ObjectInputStream stream = null;
            FileInputStream fileStream = null;
            try {
                fileStream = new FileInputStream(file);
                stream = new ObjectInputStream(fileStream);
                BatterySample batterySample = (BatterySample) stream.readObject();
                // The stream is closed and nulled before the delete, so the file is no longer open
                // when it is removed and the finally block does not close it again.
                stream.close();
                stream = null;

                if (file.delete()) {
                    batterySamples.add(batterySample);
                }

            } catch (EOFException e) {
                logger.warn("failed to read object due to end of file exception", e);
                file.delete();
            } catch (NotSerializableException e) {
                logger.error("failed to deserialize task, type is not serializable, path:" + dir.getName(), e);
                file.delete();
            } catch (OptionalDataException e) {
                logger.error("BatterySamplesRepository OptionalDataException", e);
                file.delete();
            } catch (Exception e) {
                logger.error("BatterySamplesRepository Exception", e);
                file.delete();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception e) {
                        logger.error("BatterySamplesRepository Exception in finally", e);
                    }
                    stream = null;
                }
                // The file stream is closed on its own because the ObjectInputStream constructor
                // can throw after the file stream was already opened.
                if (fileStream != null) {
                    try {
                        fileStream.close();
                    } catch (IOException e) {
                        logger.error("BatterySamplesRepository Exception in finally", e);
                    }
                }
            }
        }

        return batterySamples;
    }

    public synchronized  void persistBatteryStatus(BatterySample batterySample) {

        File dir = getDirectory();
        // A random UUID name gives each sample its own file, so repeated writes do not overwrite
        // earlier samples in practice.
        File file = new File(dir, UUID.randomUUID().toString());
        ObjectOutputStream stream = null;
        try {
            stream = new ObjectOutputStream(new FileOutputStream(file));
            stream.writeObject(batterySample);
        }
        catch (NotSerializableException e) {
            // The partial file is deleted so the reader does not meet a truncated object; the
            // failure is only logged, not rethrown to the caller.
            file.delete();
            logger.error(String.format("failed to persist report, type is not serializable, path: %s, type: %s", dir.getName(), batterySample.getClass().getName()), e);
        }
        catch (IOException e) {
            file.delete();
            logger.error(String.format("failed to persist report, path: %s", dir.getName()), e);
        }
        finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // closing failures are ignored
                }
            }
        }
    }

    private File getDirectory()
    {
        // Resolves to a batterystatuses subfolder inside an app-private directory. mkdir runs on
        // every call and just returns false once the folder exists.
        File rootPersistenceDir = mContext.getDir("batterystatusespersistence", Context.MODE_MULTI_PROCESS);
        File dir = new File(rootPersistenceDir, "batterystatuses");
        dir.mkdir();
        return dir;
    }
}
