package com.googlecode.ralnotor.predicates;

import com.googlecode.ralnotor.Predicate;

public abstract class LogicalPredicate<T> implements Predicate<T> {
    public abstract boolean matches(T other);
}
