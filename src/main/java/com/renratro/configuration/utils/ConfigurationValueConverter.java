/*
 * Static helpers that turn an optional configuration string into an optional int, long or boolean.
 * They return absent both when the input is absent and when the text cannot be interpreted.
 */
package com.renratro.configuration.utils;

import com.google.common.base.Optional;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public final class ConfigurationValueConverter {
    public static HashSet<String> falseWords = new HashSet<>();
    public static HashSet<String> trueWords = new HashSet<>();

    static {
        // Lookups lowercase the input first, so only the lowercase entries here can ever match.
        falseWords.addAll(Arrays.asList("0", "False", "false", "Off", "off", "Disable", "disable", "Disabled", "disabled"));
        trueWords.addAll(Arrays.asList("1", "True", "true", "On", "on", "Enable", "enable", "Enabled", "enabled"));
    }

    public static Optional<Integer> stringToInteger(Optional<String> value) {
        if (!value.isPresent()) {
            return Optional.absent();
        } else {
            // Ints.tryParse returns null instead of throwing on malformed or out-of-range text,
            // such as "12x" or "99999999999", and that null becomes absent.
            Integer nullable = Ints.tryParse(value.get());
            return Optional.fromNullable(nullable);
        }
    }

    public static Optional<Long> stringToLong(Optional<String> value) {
        if (!value.isPresent()) {
            return Optional.absent();
        } else {
            Long nullable = Longs.tryParse(value.get());
            return Optional.fromNullable(nullable);
        }
    }

    public static Optional<Boolean> stringToBoolean(Optional<String> value) {
        if (!value.isPresent()) {
            return Optional.absent();
        } else {
            String unwrappedValue = value.get();
            if (unwrappedValue == null) return Optional.absent();

            // For example, "ON" lowercases to "on" and yields true, while "yes" is in neither set
            // and yields absent.
            if (falseWords.contains(unwrappedValue.toLowerCase(Locale.ENGLISH)))
                return Optional.of(false);
            if (trueWords.contains(unwrappedValue.toLowerCase(Locale.ENGLISH)))
                return Optional.of(true);

            return Optional.absent();
        }
    }
}
