/*
 * Marker interface that extends Predicate and adds no members.
 */
package com.googlecode.ralnotor.predicates;

import com.googlecode.ralnotor.Predicate;

public interface LessThanOrEqualTo extends Predicate {
}
