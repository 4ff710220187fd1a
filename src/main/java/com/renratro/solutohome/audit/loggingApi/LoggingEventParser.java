/*
 * Builds the LogMessage for the logging API from one log4j event: the sanitized message text, a
 * timestamp, environment data tagged with the logger name, and details of any attached throwable.
 * Exceptions become nested maps through parseException, which recurses down the cause chain.
 */
package com.renratro.solutohome.audit.loggingApi;

import android.text.TextUtils;

import com.renratro.solutohome.audit.EnvironmentContext;
import com.renratro.solutohome.audit.ExtraDataSerializable;
import com.dramelin.exceptionEnrichment.ExtraData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.log4j.spi.LoggingEvent;

public class LoggingEventParser {
    private EnvironmentContext environmentContext;
    private PIISanitizer piiSanitizer;

    public LoggingEventParser(EnvironmentContext environmentContext, PIISanitizer piiSanitizer) {

        this.environmentContext = environmentContext;
        this.piiSanitizer = piiSanitizer;
    }

    public LogMessage parse(LoggingEvent loggingEvent) {
        LogMessage deviceLogMessage = new LogMessage();
        // The message is converted with toString, so a null message throws here, and
        // LoggingApiAppender logs that failure instead of sending the event.
        deviceLogMessage.Content = piiSanitizer.sanitize(loggingEvent.getMessage().toString());
        deviceLogMessage.Timestamp = getTimestamp();
        deviceLogMessage.Data = environmentContext.get();
        deviceLogMessage.ApplicationName = "AndroidApp";
        Throwable throwable = getAttachedThrowableFrom(loggingEvent);
        // Written before the throwable data, so an ExtraData dictionary with a "Category" key
        // replaces the logger name.
        deviceLogMessage.Data.put("Category", loggingEvent.getLoggerName());
        // A throwable that is neither ExtraData nor an Exception, such as an Error, adds no
        // throwable data.
        if (throwable instanceof ExtraData) {
            deviceLogMessage.Data.putAll(((ExtraData) throwable).buildDictionary());
        } else if (throwable instanceof Exception) {
            deviceLogMessage.Data.put("exception", parseException((Exception) throwable));
        }
        return deviceLogMessage;
    }

    private Throwable getAttachedThrowableFrom(LoggingEvent loggingEvent) {
        return loggingEvent.getThrowableInformation() != null ? loggingEvent.getThrowableInformation().getThrowable() : null;
    }

    private Map<String, Object> parseException(Exception throwable) {
        Map<String, Object> throwableData = new HashMap<>();
        throwableData.put("detailMessage", throwable.toString());
        throwableData.put("suppressedExceptions", throwable.getSuppressed());
        // Each frame's toString form is put on its own line, joined by CRLF.
        throwableData.put("stack-trace", TextUtils.join("\r\n", throwable.getStackTrace()));
        throwableData.put("type", throwable.getClass().getSimpleName());
        Throwable cause = throwable.getCause();
        ExtraData extraData = ExtraData.getExtraData(throwable);
        if (throwable instanceof ExtraDataSerializable) {
            ExtraDataSerializable serializable = ((ExtraDataSerializable) throwable);
            extraData.mergeWith(serializable.serialize().buildDictionary());
        }
        throwableData.put("extraData", extraData.buildDictionary());
        // Only Exception causes recurse, so the nesting stops at the first Error cause or at the
        // end of the chain; each level sits under "cause" of the one above.
        if (cause != null && cause instanceof Exception) {
            throwableData.put("cause", parseException((Exception) cause));
        }
        return throwableData;
    }

    // Current GMT wall-clock time, re-read as a local-time Date
    private Date getTimestamp() {
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormatLocal.parse(dateFormatGmt.format(new Date()));
        } catch (ParseException e) {
        }
        return date;
    }
}
