package com.googlecode.ralnotor;

import java.util.Arrays;
import java.util.Iterator;

public class Sequences {
    private Sequences() {
    }

    public static <T> Sequence<T> sequence(Iterable<? extends T> iterable) {
        return new Sequence<T>(iterable);
    }

    @SafeVarargs
    public static <T> Sequence<T> sequence(T... items) {
        return new Sequence<T>(Arrays.asList(items));
    }

    public static boolean isEmpty(Iterable<?> iterable) {
        return !iterable.iterator().hasNext();
    }

    /**
     * Pairs elements at the same index; the result is as long as the shorter input.
     */
    public static <A, B> Sequence<Pair<A, B>> zip(final Iterable<? extends A> left, final Iterable<? extends B> right) {
        return new Sequence<Pair<A, B>>(new Iterable<Pair<A, B>>() {
            @Override
            public Iterator<Pair<A, B>> iterator() {
                final Iterator<? extends A> lefts = left.iterator();
                final Iterator<? extends B> rights = right.iterator();
                return new Iterator<Pair<A, B>>() {
                    @Override
                    public boolean hasNext() {
                        return lefts.hasNext() && rights.hasNext();
                    }

                    @Override
                    public Pair<A, B> next() {
                        return new Pair<A, B>(lefts.next(), rights.next());
                    }
                };
            }
        });
    }
}
