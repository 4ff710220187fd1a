package com.googlecode.ralnotor.regex;

import java.util.regex.Pattern;

public class Regex {
    private final Pattern pattern;

    private Regex(Pattern pattern) {
        this.pattern = pattern;
    }

    public static Regex regex(String pattern) {
        return new Regex(Pattern.compile(pattern));
    }

    /**
     * True only when the whole text matches, so "image/.*" accepts "image/png" but not "text/image/png".
     */
    public boolean matches(CharSequence text) {
        return text != null && pattern.matcher(text).matches();
    }
}
