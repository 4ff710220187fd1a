/*
 * Matches values that appear in a given iterable, checking membership against a set built from it.
 * The conversion to a set is wrapped in a Lazy whose get override builds it, so the constructor
 * does no conversion itself. The in factory turns an empty input into the never predicate, and
 * toString and hashCode work from the original iterable rather than from the derived set.
 */
package com.googlecode.ralnotor.predicates;

import com.googlecode.ralnotor.Lazy;
import com.googlecode.ralnotor.Predicates;
import com.googlecode.ralnotor.Sequences;
import com.googlecode.ralnotor.Unchecked;

import java.util.Set;

public class InPredicate<T> extends LogicalPredicate<T> {

	/**
	 * Derived set used for lookups; it is produced by the anonymous get override that calls
	 * set(iterable).
	 */
	private final Lazy<Set<T>> set;
	private final Iterable<T> original;

	private InPredicate(final Iterable<T> iterable) {
	    this.set = new Lazy<Set<T>>() {
            @Override
            protected Set<T> get() throws Exception {
                return InPredicate.this.set(iterable);
            }
        };
        this.original = iterable;
	}
	
	/**
	 * An empty input returns Predicates.never() rather than an InPredicate, so an InPredicate
	 * always has at least one value.
	 */
	@SuppressWarnings("unchecked")
    public static <T> LogicalPredicate<T> in(final Iterable<? extends T> comparability) {
		return Sequences.isEmpty(comparability)? Predicates.<T>never() : new InPredicate<T>(Unchecked.<Iterable<T>>cast(comparability));
	}

    /**
     * An input that is already a Set is used directly through the cast; any other iterable goes
     * through Sequences into a new set.
     */
    @SuppressWarnings("unchecked")
    private Set<T> set(Iterable<T> comparability) {
        return comparability instanceof Set ? (Set<T>) comparability : Sequences.sequence(comparability).toSet();
    }

	public boolean matches(T argument) {
		return set.value().contains(argument);
	}

    public Iterable<T> values() {
        return original;
    }

    @Override
    public String toString() {
        // Lists the original values in their own order, so values a and b print as in('a','b').
        return Sequences.sequence(original).toString("in('", "','", "')");
    }

    @Override
    public int hashCode() {
        // The hash comes from the original iterable's sequence, not from the set used for
        // matching.
        return Sequences.sequence(values()).hashCode();
    }
}
