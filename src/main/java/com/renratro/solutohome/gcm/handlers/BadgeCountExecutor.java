/*
 * Wraps ShortcutBadger so callers can set or clear the launcher icon badge and get a plain
 * true/false result. An exception from the library counts the same as a false return: it is logged
 * once at info level and not passed on.
 */
package com.renratro.solutohome.gcm.handlers;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BadgeCountExecutor {
    private Logger logger = LoggerFactory.getLogger(BadgeCountExecutor.class);

    public boolean applyCount(Context context, int badgeCount)
    {
        boolean didOperationSucceed = false;

        try {
            // If this call throws, the flag stays false, so the log below covers both a refusal
            // and an exception.
            didOperationSucceed = ShortcutBadger.applyCount(context, badgeCount);
        }
        catch (Exception ex) {
        }

        if (!didOperationSucceed)
        {
            logger.info("Unable to update badge count");
        }

        return didOperationSucceed;
    }

    public boolean removeCount(Context context) {

        boolean didOperationSucceed = false;

        try {
            // Same pattern as applyCount: a throw leaves the flag false and triggers the info log.
            didOperationSucceed = ShortcutBadger.removeCount(context);
        }
        catch (Exception ex) {
        }

        if (!didOperationSucceed)
        {
            logger.info("Unable to remove badge count");
        }

        return didOperationSucceed;
    }

}
