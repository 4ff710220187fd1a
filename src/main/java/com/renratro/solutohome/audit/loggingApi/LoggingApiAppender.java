/*
 * Sends log4j events to LoggingApi in per-level batches. append maps FATAL to ERROR, drops levels
 * that LoggingApiLogLevels does not enable, parses the event with LoggingEventParser and pushes it
 * into a PublishSubject. The constructor's pipeline moves items to a single hand-over thread and
 * groups them by level. It buffers each level for 15 seconds on the injected scheduler and sends
 * each non-empty buffer through the matching batch call. Failures are only written to Android's
 * log.
 */
package com.renratro.solutohome.audit.loggingApi;

import android.util.Log;

import com.renratro.solutohome.audit.UncaughtExceptionSubscriber;

import dagger.Lazy;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.GroupedObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LoggingApiAppender extends AppenderSkeleton {

    /**
     * get() runs only when a batch is sent, so no LoggingApi is built during construction;
     * Dagger's Lazy then returns the same instance on later calls.
     */
    private Lazy<LoggingApi> mLoggingApi;
    private PublishSubject<LogMessageAndLevel> mSubject;
    private final LoggingEventParser mLoggingEventParser;
    private LoggingApiLogLevels mLoggingApiLogLevels;

    class LogMessageAndLevel {
        public Level level;
        public LogMessage logMessage;
    }

    public LoggingApiAppender(Lazy<LoggingApi> loggingApi,
                              LoggingApiLogLevels loggingApiLogLevels,
                              LoggingEventParser loggingEventParser,
                              final Scheduler scheduler) {
        mLoggingEventParser = loggingEventParser;
        name = "LoggingApiAppender";
        mLoggingApi = loggingApi;
        mLoggingApiLogLevels = loggingApiLogLevels;
        mSubject = PublishSubject.create();
        // log4j calls append while it holds its lock. Events are handed to a thread started here,
        // so a new level's buffer never creates its scheduler's thread inside that lock.
        ThreadPoolExecutor handOver = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        handOver.prestartAllCoreThreads();
        // The backpressure buffer holds events that arrive faster than the single hand-over thread
        // takes them, instead of letting observeOn signal a backpressure error.
        mSubject.onBackpressureBuffer().observeOn(Schedulers.from(handOver)).groupBy(new Func1<LogMessageAndLevel, Level>() {
            @Override
            public Level call(LogMessageAndLevel logMessageAndLevels) {
                return logMessageAndLevels.level;
            }
        }).flatMap(new Func1<GroupedObservable<Level, LogMessageAndLevel>, Observable<Void>>() {
            @Override
            public Observable<Void> call(GroupedObservable<Level, LogMessageAndLevel> levelLogMessageAndLevelGroupedObservable) {
                final Level logLevel = levelLogMessageAndLevelGroupedObservable.getKey();
                return levelLogMessageAndLevelGroupedObservable.map(new Func1<LogMessageAndLevel, LogMessage>() {
                    @Override
                    public LogMessage call(LogMessageAndLevel logMessageAndLevel) {
                        return logMessageAndLevel.logMessage;
                    }
                }).buffer(15, TimeUnit.SECONDS, scheduler).filter(new Func1<List<LogMessage>, Boolean>() {
                    @Override
                    public Boolean call(List<LogMessage> logMessages) {
                        // Each level's buffer emits a list every 15 seconds on the injected
                        // scheduler, even when no events arrived; empty lists stop here so no
                        // empty batch is posted. Example: INFO events at 2s and 9s give one
                        // two-item infoBatch, and later empty windows send nothing.
                        return logMessages.size() > 0;
                    }
                }).flatMap(new Func1<List<LogMessage>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(List<LogMessage> logMessages) {
                        // Chooses the batch call by level, e.g. WARN goes to warningBatch; any
                        // other level yields an empty Observable, and its messages are not sent.
                        return logLevel.equals(Level.DEBUG) ? mLoggingApi.get().debugBatch(logMessages) :
                                logLevel.equals(Level.INFO) ? mLoggingApi.get().infoBatch(logMessages) :
                                        logLevel.equals(Level.WARN) ? mLoggingApi.get().warningBatch(logMessages) :
                                                logLevel.equals(Level.ERROR) ? mLoggingApi.get().errorBatch(logMessages) :
                                                        Observable.<Void>empty();
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Logs the failure, and the onErrorResumeNext below then completes this
                        // level's chain, so the error never reaches the outer flatMap or its
                        // subscriber.
                        Log.e(LoggingApiAppender.class.getSimpleName(), "Error sending logs", throwable);
                    }
                }).onErrorResumeNext(Observable.<Void>empty());
            }
        })
                .subscribe(new UncaughtExceptionSubscriber());
    }

    @Override
    public void close() {

    }

    @Override
    public boolean requiresLayout() {
        return false;
    }

    @Override
    public void append(LoggingEvent loggingEvent) {
        try {
            // create communication object
            Level logLevel = loggingEvent.getLevel();

            // Fatal is not part of the api so we transform it to error.
            if (logLevel == Level.FATAL) {
                logLevel = Level.ERROR;
            }
            // Checked after the FATAL mapping, so FATAL events pass whenever "error" is enabled.
            // It is also checked before parsing, so filtered events are never parsed.
            if (!mLoggingApiLogLevels.shouldLog(logLevel)) {
                return;
            }
            LogMessage deviceLogMessage = mLoggingEventParser.parse(loggingEvent);
            LogMessageAndLevel logMessageAndLevel = new LogMessageAndLevel();

            logMessageAndLevel.level = logLevel;
            logMessageAndLevel.logMessage = deviceLogMessage;
            mSubject.onNext(logMessageAndLevel);
        } catch (Exception ex) {
            // Any failure in filtering, parsing or publishing is logged here and not rethrown, so
            // the logging call that reached this appender does not fail because of it.
            Log.e(LoggingApiAppender.class.getSimpleName(), "Error sending logs", ex);
        }
    }
}
