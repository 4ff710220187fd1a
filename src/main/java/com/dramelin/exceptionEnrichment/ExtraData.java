package com.dramelin.exceptionEnrichment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Key/value details that travel with a log line or an exception. It is itself a Throwable, so it
 * can be passed where a logger takes one, or sit at the end of an exception's cause chain.
 */
public class ExtraData extends Exception {
    private static final String CORRELATION_ID = "CorrelationId";

    private final Map<String, Object> data = new LinkedHashMap<>();

    private ExtraData() {
        // No stack trace: the data, not the place it was built, is what matters.
        super(null, null, false, false);
    }

    public static ExtraData create() {
        return new ExtraData();
    }

    public synchronized ExtraData with(String key, Object value) {
        data.put(key, value);
        return this;
    }

    public synchronized ExtraData mergeWith(Map<String, ?> values) {
        data.putAll(values);
        return this;
    }

    public ExtraData mergeWith(ExtraData other) {
        return mergeWith(other.buildDictionary());
    }

    /**
     * Values become strings; a null value stays null.
     */
    public synchronized Map<String, String> buildDictionary() {
        Map<String, String> dictionary = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            dictionary.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return dictionary;
    }

    @Override
    public String getMessage() {
        return buildDictionary().toString();
    }

    /**
     * Attaches the data to the throwable itself and returns that same throwable, so its type is
     * kept. The data goes at the end of the cause chain (merged into an ExtraData already there);
     * when the last cause can no longer take one, it is added as a suppressed exception.
     */
    public static Throwable enrichedException(Throwable throwable, ExtraData extraData) {
        ExtraData existing = find(throwable);
        if (existing != null) {
            existing.mergeWith(extraData);
            return throwable;
        }
        Throwable last = throwable;
        while (last.getCause() != null) {
            last = last.getCause();
        }
        try {
            last.initCause(extraData);
        } catch (IllegalStateException | IllegalArgumentException e) {
            throwable.addSuppressed(extraData);
        }
        return throwable;
    }

    /**
     * The data attached to the throwable (or the throwable itself when it is an ExtraData); an
     * empty ExtraData when none is attached, and null only for a null throwable.
     */
    public static ExtraData getExtraData(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        ExtraData extraData = find(throwable);
        return extraData != null ? extraData : create();
    }

    public static ExtraData withCorrelationId(ExtraData extraData) {
        synchronized (extraData) {
            if (extraData.data.get(CORRELATION_ID) == null) {
                extraData.data.put(CORRELATION_ID, UUID.randomUUID().toString());
            }
        }
        return extraData;
    }

    public static String getCorrelationId(ExtraData extraData) {
        return extraData.buildDictionary().get(CORRELATION_ID);
    }

    private static ExtraData find(Throwable throwable) {
        for (int depth = 0; throwable != null && depth < 100; throwable = throwable.getCause(), depth++) {
            if (throwable instanceof ExtraData) {
                return (ExtraData) throwable;
            }
            for (Throwable suppressed : throwable.getSuppressed()) {
                if (suppressed instanceof ExtraData) {
                    return (ExtraData) suppressed;
                }
            }
        }
        return null;
    }
}
