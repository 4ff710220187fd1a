/*
 * Turns intent or bundle extras into an ExtraData, with every value converted to a string.
 * fromIntent passes the intent's extras bundle on to fromBundle. Any failure while reading is
 * logged, and the result is an empty ExtraData rather than an exception.
 */
package com.renratro.solutohome.exceptions;

import android.content.Intent;
import android.os.Bundle;

import com.dramelin.exceptionEnrichment.ExtraData;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtraDataCreator {
    private static Logger logger = LoggerFactory.getLogger(ExtraDataCreator.class);

    public static ExtraData fromIntent(Intent intent) {
        return fromBundle(intent.getExtras());
    }

    public static ExtraData fromBundle(Bundle extras) {
        ExtraData data;
        try {
            HashMap<String, String> extrasMap = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Null values stay as null entries; an Integer 5 is stored as "5".
                extrasMap.put(key,  value != null ? value.toString() : null);
            }
            data = ExtraData.create().mergeWith(extrasMap);
        } catch (Throwable throwable) {
            logger.warn("Failed creating extra data from intent", throwable);
            data = ExtraData.create();
        }
        return data;
    }
}
