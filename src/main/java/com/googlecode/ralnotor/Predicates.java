package com.googlecode.ralnotor;

import com.googlecode.ralnotor.predicates.LogicalPredicate;

public class Predicates {
    private Predicates() {
    }

    public static <T> LogicalPredicate<T> never() {
        return new LogicalPredicate<T>() {
            @Override
            public boolean matches(T other) {
                return false;
            }
        };
    }
}
