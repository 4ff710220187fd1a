/*
 * Exception that carries a readable report. Its message is a header with the log message, then a
 * numbered cause chain, then optionally the ExtraData as pretty-printed JSON, each section ending
 * in a dashed separator. Its cause is the original throwable, so that stack trace stays attached.
 */
package com.renratro.solutohome.audit.crashlytics;

import com.google.gson.GsonBuilder;
import com.dramelin.exceptionEnrichment.ExtraData;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.spi.LoggingEvent;

public class CrashlyticsErrorFormatter extends Exception {

    public CrashlyticsErrorFormatter(LoggingEvent event, Throwable throwable, ExtraData extraData) {
        super(printHeader(event) + printMessages(throwable) + printExtraData(extraData), throwable);
    }

    public CrashlyticsErrorFormatter(LoggingEvent event, Throwable throwable) {
        super(printHeader(event) + printMessages(throwable), throwable);
    }

    private static String printHeader(LoggingEvent event) {
        return "error has occurred. see more information below \r\n" +
                "--------------------------------------------------------------------------- \r\n" +
                event.getRenderedMessage() + "\r\n" +
                "--------------------------------------------------------------------------- \r\n";
    }

    private static String printMessages(Throwable throwable) {
        List<String> result = new ArrayList<String>();
        // Walks the cause chain and stops at the end or at the first ExtraData link, so ExtraData
        // entries are not listed as errors.
        for (; throwable != null && !(throwable instanceof ExtraData); throwable = throwable.getCause()) {
            result.add(throwable.getClass().getSimpleName() + ": " + throwable.getMessage());
        }
        String messageChain = "";
        // Example: an IOException "disk full" caused by a NullPointerException with no message
        // gives "1. IOException: disk full" and "2. NullPointerException: null", then a separator.
        // A null throwable gives an empty string with no separator.
        if (result.size() > 0) {
            int i = 0;
            for (String message : result) {
                i++;
                messageChain += i + ". " + message + "\r\n";
            }
            messageChain += "--------------------------------------------------------------------------- \r\n";
        }

        return messageChain;
    }

    private static String printExtraData(ExtraData extraData){
        // withCorrelationId is applied before the dictionary is built, so the JSON also includes a
        // correlation id.
        return new GsonBuilder().setPrettyPrinting().create().toJson(ExtraData.withCorrelationId(extraData).buildDictionary())
                + "\r\n" +
                "--------------------------------------------------------------------------- \r\n";
    }
}
