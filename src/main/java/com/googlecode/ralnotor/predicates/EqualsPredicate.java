/*
 * Matches values equal to one fixed non-null value: equalTo sends null to NullPredicate, so the
 * stored value is never null and matches, hashCode and toString can use it directly.
 */
package com.googlecode.ralnotor.predicates;

import com.googlecode.ralnotor.Strings;

public class EqualsPredicate<T> extends LogicalPredicate<T> {
    private final T value;

    private EqualsPredicate(T value) {
        this.value = value;
    }

    public static <T> LogicalPredicate<T> equalTo(T value) {
        return value == null ? new NullPredicate<T>() : new EqualsPredicate<T>(value);
    }

    @Override
    public boolean matches(T other) {
        return value.equals(other);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31;
    }

    @Override
    public String toString() {
        return Strings.asString(value);
    }
}
