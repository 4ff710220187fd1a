package com.dramelin.exceptionEnrichment;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ExtraDataTest {

    @Test
    public void mergeKeepsEarlierKeysAndLaterValuesWin() {
        ExtraData data = ExtraData.create().with("a", 1).with("b", null);
        data.mergeWith(Collections.singletonMap("a", "2"));
        data.mergeWith(ExtraData.create().with("c", true));

        Map<String, String> dictionary = data.buildDictionary();
        assertEquals("2", dictionary.get("a"));
        assertTrue(dictionary.containsKey("b"));
        assertNull(dictionary.get("b"));
        assertEquals("true", dictionary.get("c"));
    }

    @Test
    public void enrichedExceptionKeepsTheThrowableAndCarriesTheData() {
        IOException root = new IOException("disk");
        RuntimeException thrown = new RuntimeException("outer", root);

        assertSame(thrown, ExtraData.enrichedException(thrown, ExtraData.create().with("file", "x")));
        assertSame(thrown, ExtraData.enrichedException(thrown, ExtraData.create().with("size", 3)));

        assertTrue(root.getCause() instanceof ExtraData);
        Map<String, String> data = ExtraData.getExtraData(thrown).buildDictionary();
        assertEquals("x", data.get("file"));
        assertEquals("3", data.get("size"));
    }

    @Test
    public void aThrowableWhoseCauseIsFixedCarriesTheDataAsSuppressed() {
        Exception closedChain = new Exception("no cause", null);

        ExtraData.enrichedException(closedChain, ExtraData.create().with("k", "v"));

        assertEquals("v", ExtraData.getExtraData(closedChain).buildDictionary().get("k"));
        assertTrue(ExtraData.getExtraData(new Exception("plain")).buildDictionary().isEmpty());
        assertNull(ExtraData.getExtraData(null));
    }

    @Test
    public void correlationIdIsAddedOnceAndKept() {
        ExtraData data = ExtraData.create();
        String id = ExtraData.getCorrelationId(ExtraData.withCorrelationId(data));

        assertNotNull(id);
        assertEquals(id, ExtraData.getCorrelationId(ExtraData.withCorrelationId(data)));
        assertEquals("given", ExtraData.getCorrelationId(ExtraData.withCorrelationId(ExtraData.create().with("CorrelationId", "given"))));
    }
}
