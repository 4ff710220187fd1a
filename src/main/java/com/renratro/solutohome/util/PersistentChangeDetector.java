/*
 * Tells whether a string stored under a key is new, unchanged or changed since the last call. The
 * last value per key is kept in the private "ValueChangeDetector" shared preferences, so the
 * answer survives app restarts.
 */
package com.renratro.solutohome.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renratro.diframework.ForApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersistentChangeDetector {
    private static final Logger logger = LoggerFactory.getLogger(PersistentChangeDetector.class);

    public enum Change {
        NEW,
        UPDATE,
        NONE;
    }

    private SharedPreferences _sharedPreferences;

    public PersistentChangeDetector(@ForApplication Context context){
        _sharedPreferences =context.getSharedPreferences("ValueChangeDetector", Context.MODE_PRIVATE);
    }

    /**
     * Reads the old value, then always saves the new one before comparing, so each call moves the
     * baseline. For key "k", passing "a" returns NEW, "a" again returns NONE, then "b" returns
     * UPDATE.
     */
    public Change checkChange(String key, String value){
        String previousValue = _sharedPreferences.getString(key, "ValueNotFound");

        SharedPreferences.Editor keyValuesEditor = _sharedPreferences.edit();

        keyValuesEditor.putString(key, value);

        // commit writes synchronously; a failed write is only logged, and the result is still
        // computed from the value read earlier.
        if(!keyValuesEditor.commit()){
            logger.error("Failed writing to shared preferences");
        }

        return previousValue.equals("ValueNotFound")?
                Change.NEW :
                previousValue.equals(value)?Change.NONE : Change.UPDATE;
    }
}
