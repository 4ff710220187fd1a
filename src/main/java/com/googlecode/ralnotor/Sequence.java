package com.googlecode.ralnotor;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A lazy collection: filter and map only describe the work, which runs each time the sequence is
 * iterated (size, first, toSet, copying into a list, or realise()).
 */
public class Sequence<T> extends AbstractCollection<T> {
    private final Iterable<? extends T> source;

    Sequence(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<T> iterator() {
        return (Iterator<T>) source.iterator();
    }

    public Sequence<T> filter(final Predicate<? super T> predicate) {
        return new Sequence<T>(new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                final Iterator<T> items = Sequence.this.iterator();
                return new Iterator<T>() {
                    private T next;
                    private boolean hasNext;

                    @Override
                    public boolean hasNext() {
                        while (!hasNext && items.hasNext()) {
                            T item = items.next();
                            if (predicate.matches(item)) {
                                next = item;
                                hasNext = true;
                            }
                        }
                        return hasNext;
                    }

                    @Override
                    public T next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        hasNext = false;
                        return next;
                    }
                };
            }
        });
    }

    public <R> Sequence<R> map(final Callable1<? super T, ? extends R> callable) {
        return new Sequence<R>(new Iterable<R>() {
            @Override
            public Iterator<R> iterator() {
                final Iterator<T> items = Sequence.this.iterator();
                return new Iterator<R>() {
                    @Override
                    public boolean hasNext() {
                        return items.hasNext();
                    }

                    @Override
                    public R next() {
                        return call(callable, items.next());
                    }
                };
            }
        });
    }

    /**
     * Runs every pending step once and keeps the results, so later reads do not run them again.
     */
    public Sequence<T> realise() {
        List<T> values = new ArrayList<T>();
        for (T item : this) {
            values.add(item);
        }
        return new Sequence<T>(values);
    }

    public Set<T> toSet() {
        Set<T> set = new LinkedHashSet<T>();
        for (T item : this) {
            set.add(item);
        }
        return set;
    }

    public String toString(String start, String separator, String end) {
        StringBuilder builder = new StringBuilder(start);
        boolean first = true;
        for (T item : this) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(Strings.asString(item));
            first = false;
        }
        return builder.append(end).toString();
    }

    /**
     * Folds from the left, starting with the first element; an empty sequence has nothing to
     * reduce and throws NoSuchElementException.
     */
    public T reduce(Callable2<? super T, ? super T, ? extends T> callable) {
        Iterator<T> items = iterator();
        T result = items.next();
        while (items.hasNext()) {
            try {
                result = callable.call(result, items.next());
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }

    public T first() {
        return iterator().next();
    }

    @Override
    public int size() {
        int size = 0;
        for (Iterator<T> items = iterator(); items.hasNext(); items.next()) {
            size++;
        }
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Sequence)) {
            return false;
        }
        Iterator<?> theirs = ((Sequence<?>) other).iterator();
        for (T item : this) {
            if (!theirs.hasNext() || !equal(item, theirs.next())) {
                return false;
            }
        }
        return !theirs.hasNext();
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (T item : this) {
            hash = 31 * hash + (item == null ? 0 : item.hashCode());
        }
        return hash;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static <A, B> B call(Callable1<? super A, ? extends B> callable, A value) {
        try {
            return callable.call(value);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
