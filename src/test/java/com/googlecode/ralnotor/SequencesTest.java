package com.googlecode.ralnotor;

import com.googlecode.ralnotor.predicates.EqualsPredicate;
import com.googlecode.ralnotor.predicates.InPredicate;
import com.googlecode.ralnotor.predicates.LogicalPredicate;
import com.googlecode.ralnotor.regex.Regex;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class SequencesTest {
    private static final LogicalPredicate<Integer> ODD = new LogicalPredicate<Integer>() {
        @Override
        public boolean matches(Integer other) {
            return other % 2 == 1;
        }
    };

    @Test
    public void filterAndMapRunLazilyUntilRealised() {
        final List<Integer> seen = new ArrayList<>();
        Sequence<String> mapped = Sequences.sequence(1, 2, 3, 4, 5).filter(ODD).map(new Callable1<Integer, String>() {
            @Override
            public String call(Integer value) {
                seen.add(value);
                return "#" + value;
            }
        });
        assertTrue(seen.isEmpty());

        Sequence<String> realised = mapped.realise();
        assertEquals(Arrays.asList(1, 3, 5), seen);
        assertEquals(Arrays.asList("#1", "#3", "#5"), new ArrayList<>(realised));
        assertEquals(3, realised.size());
        assertEquals(3, seen.size());
        assertEquals("#1", realised.first());
        assertEquals("<#1|#3|#5>", realised.toString("<", "|", ">"));
    }

    @Test
    public void reduceFoldsFromTheLeftAndFailsWhenEmpty() {
        Callable2<String, String, String> join = new Callable2<String, String, String>() {
            @Override
            public String call(String a, String b) {
                return "(" + a + b + ")";
            }
        };
        assertEquals("((ab)c)", Sequences.sequence("a", "b", "c").reduce(join));
        assertEquals("a", Sequences.sequence("a").reduce(join));
        try {
            Sequences.sequence(Collections.<String>emptyList()).reduce(join);
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void zipStopsAtTheShorterSide() {
        List<Pair<String, Integer>> pairs = new ArrayList<>(Sequences.zip(Sequences.sequence("a", "b", "c"), Arrays.asList(1, 2)));
        assertEquals(2, pairs.size());
        assertEquals("b", pairs.get(1).getKey());
        assertEquals(Integer.valueOf(2), pairs.get(1).getValue());
    }

    @Test
    public void sequencesWithTheSameElementsInOrderAreEqual() {
        assertEquals(Sequences.sequence(1, 2, 3), Sequences.sequence(Arrays.asList(1, 2, 3)));
        assertEquals(Sequences.sequence(1, 2, 3).hashCode(), Sequences.sequence(Arrays.asList(1, 2, 3)).hashCode());
        assertNotEquals(Sequences.sequence(1, 2, 3), Sequences.sequence(3, 2, 1));
        assertNotEquals(Sequences.sequence(1, 2), Sequences.sequence(1, 2, 3));
        assertEquals(Arrays.asList(3, 1, 2), new ArrayList<>(Sequences.sequence(3, 1, 3, 2, 1).toSet()));
        assertTrue(Sequences.isEmpty(Collections.emptySet()));
        assertFalse(Sequences.isEmpty(Arrays.asList(0)));
    }

    @Test
    public void predicatesMatch() {
        assertTrue(EqualsPredicate.equalTo("x").matches("x"));
        assertFalse(EqualsPredicate.equalTo("x").matches(null));
        assertTrue(EqualsPredicate.<String>equalTo(null).matches(null));
        assertFalse(EqualsPredicate.<String>equalTo(null).matches("x"));

        LogicalPredicate<String> in = InPredicate.in(Arrays.asList("a", "b"));
        assertTrue(in.matches("b"));
        assertFalse(in.matches("c"));
        assertEquals("in('a','b')", in.toString());
        assertFalse(InPredicate.<String>in(Collections.<String>emptyList()).matches("a"));

        assertTrue(Regex.regex("image/.*").matches("image/png"));
        assertFalse(Regex.regex("image/.*").matches("text/image/png"));
    }
}
