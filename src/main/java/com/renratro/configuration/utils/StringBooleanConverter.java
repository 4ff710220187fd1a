/*
 * Guava Converter between strings and booleans: null or blank text maps to null, and other text is
 * trimmed and passed to Boolean.valueOf.
 */
package com.renratro.configuration.utils;

import com.google.common.base.Converter;

public class StringBooleanConverter extends Converter<String, Boolean> {

    @Override
    protected Boolean doForward(final String input) {
        if(input == null) {
            return null;
        }

        final String trimmedInput = input.trim();

        if(trimmedInput.length() < 1) {
            return null;
        }

        // Case-insensitive: " TRUE " gives true, and "1" gives false.
        return Boolean.valueOf(trimmedInput);
    }

    @Override
    protected String doBackward(final Boolean input) {
        return input == null ? "" : input.toString();
    }
}
