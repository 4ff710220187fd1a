/*
 * Log4j appender that forwards log events to Crashlytics. Events at exactly ERROR level become
 * logged exceptions, and all other events become breadcrumb lines. Each error is wrapped in a
 * CrashlyticsErrorFormatter, and its stack trace is trimmed by the configured definitions before
 * sending.
 */
package com.renratro.solutohome.audit.crashlytics;

import com.renratro.solutohome.audit.stackTraceRemove.StackTraceRemover;
import com.crashlytics.android.Crashlytics;
import com.dramelin.exceptionEnrichment.ExtraData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

public class CrashlyticsAppender extends AppenderSkeleton {

    private CrashlyticsAppenderConfiguration configuration;

    public CrashlyticsAppender(CrashlyticsAppenderConfiguration configuration) {
        this.configuration = configuration;
        this.name = getClass().getSimpleName();
    }

    @Override
    protected void append(LoggingEvent event) {
        // Level is compared by identity, so only ERROR itself goes to logError; FATAL, WARN, INFO
        // and DEBUG all become breadcrumbs.
        if (event.getLevel() != Level.ERROR) {
            logBreadcrumb(event);
        } else {
            logError(event);
        }
    }

    private void logBreadcrumb(LoggingEvent event) {
        ThrowableInformation throwableInformation = event.getThrowableInformation();
        if (throwableInformation != null && throwableInformation.getThrowable() != null) {
            ExtraData extraData = ExtraData.getExtraData(throwableInformation.getThrowable());
            if (extraData != null) {
                // When the throwable carries ExtraData, its correlation id is appended to the
                // breadcrumb text.
                String correlationId = ExtraData.getCorrelationId(ExtraData.withCorrelationId(extraData));
                Crashlytics.log(event.getRenderedMessage() + " [correlationId: " + correlationId + "]");
            } else {
                Crashlytics.log(event.getRenderedMessage());
            }
        } else {
            Crashlytics.log(event.getRenderedMessage());
        }
    }

    private void logError(LoggingEvent event) {
        // An ERROR event without a throwable sends nothing to Crashlytics, not even a breadcrumb.
        if (event.getThrowableInformation() != null) {
            Throwable throwable = event.getThrowableInformation().getThrowable();
            ExtraData extraData = ExtraData.getExtraData(throwable);
            CrashlyticsErrorFormatter formatter;
            if (extraData == null) {
                formatter = new CrashlyticsErrorFormatter(event, throwable);
            } else {
                formatter = new CrashlyticsErrorFormatter(event, throwable, extraData.with("Timestamp",getTimestamp()));
            }
            // Trimming acts on the wrapper before it is sent, using the definitions from the
            // configuration on every error.
            StackTraceRemover.removeStackTrace(formatter, configuration.stackTraceRemoveDefinitions());
            Crashlytics.logException(formatter);
        }
    }

    @Override
    public void close() {
        // do nothing
    }

    @Override
    public boolean requiresLayout() {
        // Messages are rendered straight from the event, so no layout is needed.
        return false;
    }

    /**
     * Formats the current time in GMT and parses it back with the same pattern and zone. It
     * returns the Date's toString(), which drops milliseconds and prints in the default time zone.
     * A parse failure yields an empty string.
     */
    private String getTimestamp() {

        String timeStamp;

        SimpleDateFormat simpleDateFormatGMT = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");

        simpleDateFormatGMT.setTimeZone(TimeZone.getTimeZone("GMT"));

        SimpleDateFormat simpleLocalDate = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");

        simpleLocalDate.setTimeZone(TimeZone.getTimeZone("GMT"));

        try{

            timeStamp = simpleLocalDate.parse(simpleDateFormatGMT.format(new Date()))+"";

        }

        catch(ParseException ex){

            timeStamp="";

        }

        return timeStamp;
    }
}
