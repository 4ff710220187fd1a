/*
 * Turns deep-link pair messages into queued pairing jobs. pairDevices queues a message's job at
 * once. storePairDeepLinkMessage instead saves the peer id into a string set in app storage, and
 * performAllStoredDeepLinkPairMessages later drains that set by queueing one job per stored id.
 * Both message paths read the peer id from the devicetopairwith entry, and only log a warning when
 * it is absent.
 */
package com.renratro.solutohome.deviceGroup;

import com.renratro.solutohome.MapExtensions;
import com.renratro.solutohome.deviceGroup.jobs.PairDevicesJob;
import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.storage.AppStorage;
import com.dramelin.exceptionEnrichment.ExtraData;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevicePairer {
    private static Logger logger = LoggerFactory.getLogger(DevicePairer.class);
    public static final String PAIR_MESSAGE = "pair";

    private final JobExecutor jobExecutor;
    private AppStorage appStorage;

    public DevicePairer(JobExecutor jobExecutor, AppStorage appStorage) {
        this.jobExecutor = jobExecutor;
        this.appStorage = appStorage;
    }

    public void performAllStoredDeepLinkPairMessages()
    {
        // Same storage key that storePairDeepLinkMessage writes. A missing set reads as empty, so
        // the loop does nothing and an empty set is written back.
        Set<String> pendingPairDeviceIds = appStorage.getStringSet("pendingpairrequestdeviceids", new HashSet<String>());
        Set<String> newPendingPairDeviceIds = new HashSet<String>();
        for (String deviceId : pendingPairDeviceIds) {
            try {
                jobExecutor.executeJob(new PairDevicesJob(deviceId));
            } catch (Throwable t) {
                logger.error("Failed to queue pair devices job", ExtraData.enrichedException(t, ExtraData.create().with("deviceId", deviceId)));
                // Ids whose job could not be queued are kept so a later call tries them again. Ids
                // that were queued drop out of the stored set.
                newPendingPairDeviceIds.add(deviceId);
            }
        }

        // Replaces the stored set with only the failures. For example, stored {a, b} where b fails
        // to queue leaves {b}.
        appStorage.putStringSet("pendingpairrequestdeviceids", newPendingPairDeviceIds);
    }

    public void storePairDeepLinkMessage(Map<String, Object> message) {
        String secondDeviceId = null;
        if (message.containsKey("devicetopairwith")) {
            // The id is taken by its toString form, so non-string values are accepted. A null
            // value under the key throws here.
            secondDeviceId = message.get("devicetopairwith").toString();
        }

        if (secondDeviceId != null) {
            Set<String> pendingPairDeviceIds = appStorage.getStringSet("pendingpairrequestdeviceids", new HashSet<String>());
            // Because this is a set, storing the same id twice still yields only one job when the
            // set is drained.
            pendingPairDeviceIds.add(secondDeviceId);
            appStorage.putStringSet("pendingpairrequestdeviceids", pendingPairDeviceIds);
        } else {
            logger.warn("DeepLink pair message did not contain devicetopairwith", ExtraData.create().with("DeepLinkMessage", MapExtensions.stringifyMap(message)));
        }
    }

    public void pairDevices(Map<String, Object> message) {
        String secondDeviceId = null;
        if (message.containsKey("devicetopairwith")) {
            secondDeviceId = message.get("devicetopairwith").toString();
        }

        if (secondDeviceId != null){
            // Queued directly with nothing saved to storage, so if executeJob throws, the request
            // is not kept for a later retry.
            jobExecutor.executeJob(new PairDevicesJob(secondDeviceId));
        } else {
            logger.warn("DeepLink pair message did not contain devicetopairwith", ExtraData.create().with("DeepLinkMessage", MapExtensions.stringifyMap(message)));
        }
    }

}
