package com.googlecode.ralnotor;

public class Strings {
    private Strings() {
    }

    public static String asString(Object value) {
        return value == null ? "" : value.toString();
    }
}
