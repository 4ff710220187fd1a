/*
 * Keeps the level names the appender may send. The list starts as error and warn and is replaced
 * each time the given Observable emits a comma-separated list that LogLevelNormalizer accepts.
 * shouldLog checks a log4j level's lowercased name against it.
 */
package com.renratro.solutohome.audit.loggingApi;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;

import rx.Observable;
import rx.functions.Action1;

public class LoggingApiLogLevels {
    private List<String> mLogLevels = Arrays.asList("error", "warn");
    private LogLevelNormalizer mLogLevelNormalizer;

    public LoggingApiLogLevels(Observable<String> logLevels, final LogLevelNormalizer logLevelNormalizer) {
        mLogLevelNormalizer = logLevelNormalizer;

        logLevels.subscribe(new Action1<String>() {
                                @Override
                                public void call(String logLevelsString) {
                                    // Items are not trimmed, so "Warning,Info" becomes warn and
                                    // info, but "error, warn" fails on " warn" and the previous
                                    // list is kept.
                                    List<String> logLevels = Arrays.asList(logLevelsString.split(","));
                                    try {
                                        mLogLevels = mLogLevelNormalizer.normalize(logLevels);
                                    } catch (IllegalLogLevelException e) {
                                        Log.e("LoggingApiLogLevels", "Illegal log level", e);
                                    }

                                }
                            },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // After this error the subscription ends, so the levels in use stay as
                        // they are from then on.
                        Log.e("LoggingApiLogLevels", "failed to retrieve log levels", throwable);
                    }
                });
    }

    public boolean shouldLog(Level level) {
        return mLogLevels.contains(level.toString().toLowerCase());
    }
}
