package com.googlecode.ralnotor;

public interface Predicate<T> {
    boolean matches(T other);
}
