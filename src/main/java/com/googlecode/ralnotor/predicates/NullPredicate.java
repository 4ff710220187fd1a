package com.googlecode.ralnotor.predicates;

public class NullPredicate<T> extends LogicalPredicate<T> {
    @Override
    public boolean matches(T other) {
        return other == null;
    }
}
