/*
 * Factories for Guava Functions that turn a raw configuration string into a typed value, either by
 * Gson JSON parsing or by comma splitting.
 */
package com.renratro.configuration.utils;

import com.google.common.base.Function;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Transformers {

    public static <T> Function<String, T> fromJson(final TypeToken<T> type) {
        return new Function<String, T>() {
            public T apply(String input) {
                // The TypeToken overload keeps generic arguments, such as List<String>, that a
                // plain Class cannot express.
                return new Gson().fromJson(input, (Type) type.getType());
            }
        };
    }

    public static <T> Function<String, T> fromJson(final Class<T> type) {
        return new Function<String, T>() {
            public T apply(String input) {
                return new Gson().fromJson(input, type);
            }
        };
    }

    public static Function<String, String[]> splitAndTrim = new Function<String, String[]>() {
        @Override
        public String[] apply(String input) {
            // Example: "a, b ,c" becomes ["a","b","c"]; String.split drops trailing empty parts,
            // so "a," gives ["a"].
            String[] split = input.split(",");

            for (int i = 0; i < split.length; i++) {
                split[i] = split[i].trim();
            }

            return split;
        }
    };
}
