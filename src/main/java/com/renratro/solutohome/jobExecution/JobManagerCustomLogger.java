/*
 * Routes the job queue library's log calls into an SLF4J logger named after JobManager. Each
 * message is formatted with String.format and tagged through ExtraData with isJobManagerLog. Debug
 * output follows the SLF4J logger's debug level, and each error is logged with an
 * ExtraData-enriched exception. If formatting or logging throws an Exception, it is caught and a
 * warning carrying the raw unformatted text is logged instead, so the exception does not reach the
 * library.
 */
package com.renratro.solutohome.jobExecution;

import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.log.CustomLogger;
import com.dramelin.exceptionEnrichment.ExtraData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobManagerCustomLogger implements CustomLogger {

    private final Logger logger;

    public JobManagerCustomLogger() {
        logger = LoggerFactory.getLogger(JobManager.class);
    }

    @Override
    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    @Override
    public void d(String text, Object... args) {
        try {
            logger.debug(String.format(text, args), ExtraData.create().with("isJobManagerLog", true));
        }
        catch (Exception exc) {
            logger.warn("JobManager - failed formatting log message", ExtraData.enrichedException(exc, ExtraData.create().with("unformattedMessage", text).with("isJobManagerLog", true)));
        }
    }

    @Override
    public void e(Throwable t, String text, Object... args) {
        try {
            logger.error(String.format(text, args), ExtraData.enrichedException(t, ExtraData.create().with("isJobManagerLog", true)));
        }
        catch (Exception exc) {
            logger.warn("JobManager - failed formatting log message", ExtraData.enrichedException(exc, ExtraData.create().with("unformattedMessage", text).with("isJobManagerLog", true)));
        }
    }

    @Override
    public void e(String text, Object... args) {
        try {
            // No Throwable is supplied here, so a new Exception is built from the same formatted
            // text, and the error log still carries an enriched exception.
            logger.error(String.format(text, args), ExtraData.enrichedException(new Exception(String.format(text, args)), ExtraData.create().with("isJobManagerLog", true)));
        }
        catch (Exception exc) {
            logger.warn("JobManager - failed formatting log message", ExtraData.enrichedException(exc, ExtraData.create().with("unformattedMessage", text).with("isJobManagerLog", true)));
        }
    }
}
