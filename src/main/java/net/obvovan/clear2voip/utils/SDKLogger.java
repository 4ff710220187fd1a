package net.obvovan.clear2voip.utils;

import android.util.Log;

/**
 * A configurable logging mechanism for the SDK.
 */
public abstract class SDKLogger {

    /**
     * Levels for definition of logging. Following definitions are used
     */

    /**
     * No logging
     */
    public static final int LOG_LEVEL_OFF   = 0;

    /**
     * Exceptions and Errors
     */
    public static final int LOG_LEVEL_ERROR = 1;

    /**
     * Warnings
     */
    public static final int LOG_LEVEL_WARN  = 2;

    /**
     * Debugging
     */
    public static final int LOG_LEVEL_DEBUG = 3;

    /**
     * Main events
     */
    public static final int LOG_LEVEL_INFO  = 4;

    /**
     * Verbose. More than INFO
     */
    public static final int LOG_LEVEL_VERBOSE  = 5;

    /**
     * All
     */
    public static final int LOG_LEVEL_ALL   = 6;

    /**
     * The default logging level
     */
    private static int mLogLevel = LOG_LEVEL_OFF;

    /**
     * Sets the SDK's log level for logging
     * @param logLevel
     *          The level from which the SDK should start issuing logs
     */
    public static void setLogLevel(int logLevel) {
        if ( logLevel > LOG_LEVEL_ALL || logLevel < LOG_LEVEL_OFF ) return;
        mLogLevel = logLevel;
    }

    /**
     * Equivalent to the system's Log.i(...) - information level log message
     * @param tag a tag to use in the message
     * @param msg the message for the log entry
     */
    public static void i(String tag, String msg) {
        // A message is logged when the current level is at or above the method's level. DEBUG (3)
        // sits below INFO (4), so level 3 shows debug but not info messages.
        if (mLogLevel >= LOG_LEVEL_INFO) {
            Log.i(prefixTag(tag), msg);
        }
    }

    /**
     * Equivalent to the system's Log.e(...) - error level log message
     * @param tag a tag to use in the message
     * @param msg the message for the log entry
     */
    public static void e(String tag, String msg) {
        if (mLogLevel >= LOG_LEVEL_ERROR) {
            Log.e(prefixTag(tag), msg);
        }
    }

    /**
     * Equivalent to the system's Log.d(...) - debug level log message
     * @param tag a tag to use in the message
     * @param msg the message for the log entry
     */
    public static void d(String tag, String msg) {
        if (mLogLevel >= LOG_LEVEL_DEBUG) {
            Log.d(prefixTag(tag), msg);
        }
    }

    /**
     * Equivalent to the system's Log.w(...) - warning level log message
     * @param tag a tag to use in the message
     * @param msg the message for the log entry
     */
    public static void w(String tag, String msg) {
        if (mLogLevel >= LOG_LEVEL_WARN) {
            Log.w(prefixTag(tag), msg);
        }
    }

    /**
     * Equivalent to the system's Log.v(...) - verbose level log message
     * @param tag a tag to use in the message
     * @param msg the message for the log entry
     */
    public static void v(String tag, String msg) {
        if (mLogLevel >= LOG_LEVEL_VERBOSE) {
            Log.v(prefixTag(tag), msg);
        }
    }

    /**
     * Creates a string with C2V- prefixing it. Used by all logger methods.
     * @param tag
     */
    private static String prefixTag(String tag) {
        // Keeps only the first 19 characters of the tag, so with "C2V-" the result is at most 23
        // characters; a 25 character tag becomes "C2V-" plus 19 characters. A null tag throws
        // NullPointerException.
        return (tag.length() > 19) ? "C2V-" +tag.substring(0, 19) : "C2V-" + tag;
    }
}
