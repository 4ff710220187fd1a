/*
 * Sets up log4j logging at startup. initializeLogging configures the root logger through
 * LogConfigurator with a logcat appender and no file appender. It then attaches a logging-API
 * appender and a Crashlytics appender to the root. Crashlytics itself is started through Fabric
 * only outside test mode, where it is tagged with the device id and with every non-null
 * environment entry as a string key.
 */
package com.renratro.solutohome.bootstrap;

import android.content.Context;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.audit.crashlytics.CrashlyticsAppender;
import com.renratro.solutohome.audit.loggingApi.LoggingApiAppender;
import com.renratro.solutohome.identity.DeviceIdProvider;
import com.renratro.solutohome.util.AppState;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import io.fabric.sdk.android.Fabric;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LogInitializer {

    private Context context;
    private CrashlyticsAppender crashlyticsAppender;
    private LoggingApiAppender loggingApiAppender;
    private DeviceIdProvider deviceIdProvider;
    private EnvironmentContext enviromentContext;

    public LogInitializer(@ForApplication Context context, CrashlyticsAppender crashlyticsAppender,
                          LoggingApiAppender loggingApiAppender, DeviceIdProvider deviceIdProvider, EnvironmentContext environmentContext) {

        this.context = context;
        this.crashlyticsAppender = crashlyticsAppender;
        this.loggingApiAppender = loggingApiAppender;
        this.deviceIdProvider = deviceIdProvider;
        this.enviromentContext = environmentContext;
    }

    public void initializeLogging() {

        final LogConfigurator logConfigurator = new LogConfigurator();

        // Level.ALL lets the root accept every event, while the two extra appenders set their own
        // DEBUG threshold and so drop anything below DEBUG.
        logConfigurator.setRootLevel(Level.ALL);
        logConfigurator.setUseLogCatAppender(true);
        logConfigurator.setUseFileAppender(false);
        logConfigurator.configure();

        // Both extra appenders attach to the root logger, so every logger that inherits from root
        // feeds them.
        Logger root = Logger.getRootLogger();
        initLoggingApi(root);
        initCrashlytics(root);
    }

    private void initLoggingApi(Logger root) {
        loggingApiAppender.setThreshold(Level.DEBUG);

        root.addAppender(loggingApiAppender);
    }

    private void initCrashlytics(Logger root) {
        crashlyticsAppender.setThreshold(Level.DEBUG);
        root.addAppender(crashlyticsAppender);

        // In test mode the Crashlytics appender is still attached, but Fabric is not started, no
        // user id is set and no environment keys are recorded.
        if(!AppState.getIsTest()){
            Fabric.with(context, new Crashlytics(), new CrashlyticsNdk());

            Crashlytics.getInstance().core.setUserIdentifier(deviceIdProvider.get());
            // enviromentContext.get() is called again for each key. Entries with null values are
            // skipped because calling toString on them would throw.
            for (String key : enviromentContext.get().keySet()) {
                Object value = enviromentContext.get().get(key);
                if (value != null) {
                    Crashlytics.setString(key, value.toString());
                }
            }
        }
    }
}
