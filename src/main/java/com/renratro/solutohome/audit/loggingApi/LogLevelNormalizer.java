package com.renratro.solutohome.audit.loggingApi;

import java.util.List;

public class LogLevelNormalizer {

    /**
     * change the "warning" log level to be consistent with log4j java.
     * throws an IllegalLogLevelException if it encounters a log level it does not recognize
     * @param logLevels string representation of log levels
     * @return a normalized list of log levels
     * @throws IllegalLogLevelException
     */
    public List<String> normalize(List<String> logLevels) throws IllegalLogLevelException {
        for (int i = 0; i < logLevels.size(); i++) {
            String logLevel = logLevels.get(i).toLowerCase();

            // This replaces substrings, so "WARNING" becomes "warn" after lowercasing, and any
            // longer value containing "warning" is also rewritten.
            logLevel = logLevel.replace("warning", "warn");
            // The caller's list is rewritten in place, so it must support set. Entries before a
            // rejected one stay rewritten when the exception is thrown.
            logLevels.set(i, logLevel);

            if (!logLevel.equals("error") &&
                    !logLevel.equals("warn") &&
                    !logLevel.equals("info") &&
                    !logLevel.equals("debug")) {
                throw new IllegalLogLevelException(logLevel);
            }
        }
        return logLevels;
    }
}
