/*
 * Decides when a cached server configuration should be fetched again by tracking two timestamps:
 * when a request was last sent and when a configuration was last received. Callers report each
 * event through configurationRequestSent and configurationUpdated. The receive time is also saved
 * to AppStorage as minute-precision text, so it survives a restart. hasExpired needs both wait
 * windows to have passed, and the receive time is read back from storage lazily on the first
 * check.
 */
package com.renratro.solutohome.configuration.persistence;

import com.renratro.solutohome.storage.AppStorage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CachedConfigurationExpiration {
    private static final Logger mLogger = LoggerFactory.getLogger(CachedConfigurationExpiration.class);
    private AppStorage mAppStorage;
    private int mTimeToWaitAfterReceivingConfigurationFromServerInMinutes;
    private int mTimeToWaitAfterSendingRequestToServerInMinutes;
    /**
     * Stays null until a configuration arrives in this instance or getLastUpdateTime first reads
     * the stored value back.
     */
    private Date mLastUpdateTime;
    private Date mLastRequestTime;

    public CachedConfigurationExpiration(AppStorage appStorage, int timeToWaitAfterReceivingFromServerInMinutes, int timeToWaitAfterSendingRequestToServerInMinutes) {
        mAppStorage = appStorage;
        mTimeToWaitAfterReceivingConfigurationFromServerInMinutes = timeToWaitAfterReceivingFromServerInMinutes;
        mTimeToWaitAfterSendingRequestToServerInMinutes = timeToWaitAfterSendingRequestToServerInMinutes;
        mLastUpdateTime = null;
        // Starts at the epoch, so the request window counts as passed until the first request is
        // sent.
        mLastRequestTime = new Date(0);
    }

    public void configurationRequestSent() {
        mLastRequestTime = new Date();
    }

    public void configurationUpdated() {
        mLastUpdateTime = new Date();
        // The stored text keeps only the minute, so a reloaded time can be up to a minute earlier
        // than the one in memory. tryLoadFromStorage must parse with the same pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm");
        mAppStorage.put("lastServerConfigurationReceivedAt", dateFormat.format(mLastUpdateTime));
    }

    public boolean hasExpired() {
        // Example: with waits of 5 minutes after a request and 60 after receiving, a request sent
        // 10 minutes ago and a configuration received 30 minutes ago give true && false, so the
        // cache has not expired.
        return hasTimePassedSince(mLastRequestTime, mTimeToWaitAfterSendingRequestToServerInMinutes) &&
                hasTimePassedSince(getLastUpdateTime(), mTimeToWaitAfterReceivingConfigurationFromServerInMinutes);
    }

    public boolean hasEverReceivedServerConfiguration() {
        return mAppStorage.existsString("lastServerConfigurationReceivedAt");
    }

    private boolean hasTimePassedSince(Date lastEventTime, int timeToWaitInMinutes) {
        Calendar expiryTime = Calendar.getInstance();
        expiryTime.setTime(lastEventTime);
        expiryTime.add(Calendar.MINUTE, timeToWaitInMinutes);

        // The comparison is strict, so a deadline that equals the current time does not count as
        // passed yet.
        return expiryTime.getTime().before(new Date());
    }

    private Date getLastUpdateTime() {
        if (mLastUpdateTime != null) {
            return mLastUpdateTime;
        }

        mLastUpdateTime = tryLoadFromStorage();
        return mLastUpdateTime;
    }

    private Date tryLoadFromStorage() {
        try {
            String lastServerConfigurationReceivedAt = mAppStorage.get("lastServerConfigurationReceivedAt", null);
            if (lastServerConfigurationReceivedAt != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm");
                return dateFormat.parse(lastServerConfigurationReceivedAt);
            }
        } catch (Exception ex) {
            // Falls through to the epoch default, so an unparsable stored value makes the cache
            // count as expired.
            mLogger.warn("Failed to parse lastServerConfigurationReceivedAt date");
        }

        return new Date(0); // default to Jan 1, 1970, so the cached configuration counts as expired
    }
}
