/*
 * Decides what happens to an uncaught throwable: a few known failures are ignored or end the
 * process quietly, and the rest go on to the wrapped handler. The constructor registers lifecycle
 * callbacks that keep a field pointing at the activity between its resume and pause.
 * uncaughtException checks its predicates in a fixed order and then reads that field to choose
 * between delegating to the wrapped handler and logging before exiting. Each known failure is
 * recognised by its class and by text in its message.
 */
package com.renratro.solutohome;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Receives the throwable whenever the app should crash in the usual way; the ignored case and
     * both quiet-exit cases never reach it.
     */
    private final Thread.UncaughtExceptionHandler rootHandler;
    private final AnalyticsDispatcher analyticsDispatcher;

    private static final Logger logger = LoggerFactory.getLogger(AppUncaughtExceptionHandler.class);
    /**
     * Set on resume and cleared on pause by the callbacks registered in the constructor, so it is
     * non-null only while an activity is in the foreground; it is written on the main thread and
     * read on whichever thread crashed.
     */
    private Activity liveActivity;

    public AppUncaughtExceptionHandler(Application application, Thread.UncaughtExceptionHandler rootHandler,
                                       AnalyticsDispatcher analyticsDispatcher) {
        this.rootHandler = rootHandler;
        this.analyticsDispatcher = analyticsDispatcher;
        // Only resume and pause do anything; the other callbacks are empty but must exist to
        // implement the interface.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                liveActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared on every pause; when another activity comes forward, its resume follows
                // this pause and sets the field again.
                liveActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any Exception raised while classifying, reporting or delegating is caught and dropped
        // here, so it does not escape the handler.
        try {
            // Checked first: a match returns at once, so the throwable is neither reported, logged
            // nor passed to the wrapped handler.
            if (isUnstableWebSocket(ex)) {
                return;
            }
            // Matches the exact class only, so a RuntimeException subclass falls through; a match
            // is reported to analytics, logged, and the process exits with status 0 instead of
            // crashing through the wrapped handler.
            if (isCallingJSModuleMethodBeforeBridgeSetup(ex)) {
                AnalyticsBuilder.from(analyticsDispatcher).dispatch("CallingJSModuleMethodBeforeBridgeSetup");
                logger.error(ex.getMessage(), ex);
                System.exit(0);
            } else if (isExceptionWhenClickingOnAppInRemoteSession(ex)) {
                AnalyticsBuilder.from(analyticsDispatcher).dispatch("AppCrashedRemoteSessionClickBug");
                rootHandler.uncaughtException(thread, ex);
            } else if (liveActivity != null) {
                rootHandler.uncaughtException(thread, ex);
            } else {
                logger.error("Unhandled error was thrown while main activity was not active", ex);
                System.exit(0);
            }
        } catch (Exception nestedException) {

        }
    }

    /**
     * True for an IllegalStateException or any subclass whose message contains the text; a null
     * message gives false rather than a NullPointerException.
     */
    private boolean isUnstableWebSocket(Throwable ex) {
        return (
                ex instanceof IllegalStateException &&
                        ex.getMessage() != null &&
                        ex.getMessage()
                                .contains("Listener failed to call close on message payload"));
    }

    /**
     * The class must be exactly RuntimeException and the message must contain the whole long text,
     * so any change in its wording stops the match.
     */
    private boolean isCallingJSModuleMethodBeforeBridgeSetup(Throwable ex) {
        return (
                ex.getClass().equals(RuntimeException.class) && ex.getMessage() != null &&
                        ex.getMessage().contains("Couldn't call JS module 0, method 0: bridge configuration isn't available. " +
                                "This probably means you're calling a JS module method before bridge setup has completed or without a JS bundle loaded"));
    }

    /**
     * Same exact-class and null-message rules as above, matched on a shorter fragment of the
     * message.
     */
    private boolean isExceptionWhenClickingOnAppInRemoteSession(Throwable ex) {
        return (
                ex.getClass().equals(RuntimeException.class) && ex.getMessage() != null &&
                        ex.getMessage().contains("Tried to get non-existent cookie")
        );
    }
}
