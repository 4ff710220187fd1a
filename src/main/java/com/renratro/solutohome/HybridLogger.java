/*
 * Writes log entries from the hybrid layer to SLF4J, at a level named by a string. log maps
 * "error", "warning", "info" and "debug" to the matching writer, and any other level writes
 * nothing. Each writer attaches an ExtraData with isHybrid set to true, merged with the caller's
 * properties, and catches its own failures by logging them at error level. log itself catches any
 * exception and reports it through minlog, so a failed write never reaches the caller.
 */
package com.renratro.solutohome;

import com.esotericsoftware.minlog.Log;
import com.dramelin.exceptionEnrichment.ExtraData;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HybridLogger {

    private final static Logger mLogger = LoggerFactory.getLogger(HybridLogger.class);

    public void log(String logLevel, String message, Map<String, String> logProperties) {
        try {
            // A null level makes the switch throw NullPointerException, which the catch below
            // turns into a minlog error. Unknown levels such as "warn" match no case.
            switch (logLevel) {
                case "error":
                    writeError(message, logProperties);
                    break;
                case "warning":
                    writeWarning(message, logProperties);
                    break;
                case "info":
                    writeInfo(message, logProperties);
                    break;
                case "debug":
                    writeDebug(message, logProperties);
                    break;
            }
        } catch (Exception e) {
            Log.error("Logger write failed. Exception is catch and not propagated to hybrid in order to prevent never ending loop");
        }
    }

    private void writeError(String message, Map<String, String> logProperties) {
        try {
            // Error and warning entries wrap the message in a new Exception with the ExtraData as
            // its cause, so the message, the stack trace and the properties are logged together.
            mLogger.error("Error from hybrid. See message and stackTrace for more information", new Exception(message, getExtraData(logProperties)));
        } catch (Throwable exception) {
            mLogger.error("Failed writing error from HybridLogger", exception);
        }
    }

    private void writeWarning(String message, Map<String, String> logProperties) {
        try {
            mLogger.warn("Warning from hybrid. See message and stackTrace for more information", new Exception(message, getExtraData(logProperties)));
        } catch (Throwable exception) {
            mLogger.error("Failed writing warning from HybridLogger", exception);
        }
    }

    private void writeInfo(String message, Map<String, String> logProperties) {
        try {
            mLogger.info(message, getExtraData(logProperties));
        } catch (Exception exception) {
            mLogger.error("Failed writing info from HybridLogger", exception);
        }
    }

    private void writeDebug(String message, Map<String, String> logProperties) {
        try {
            mLogger.debug(message, getExtraData(logProperties));
        } catch (Exception exception) {
            mLogger.error("Failed writing debug from HybridLogger", exception);
        }
    }

    private ExtraData getExtraData(Map<String, String> logProperties) {
        // isHybrid is set first and the caller's map is merged after it. A null map yields an
        // ExtraData holding isHybrid alone.
        ExtraData e = ExtraData.create().with("isHybrid", true);
        if (logProperties != null) {
            e.mergeWith(logProperties);
        }
        return e;
    }
}
