package com.renratro.solutohome.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renratro.solutohome.audit.stackTraceRemove.StackTraceRemoveDefinition;
import com.renratro.solutohome.audit.stackTraceRemove.StackTraceRemover;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

/**
 * The crash reporter's stack-trace removal definitions, as they arrive in the configuration key
 * crashlytics_stacktraceremovaldefinitions (JSON).
 */
public class StackTraceRemovalDefinitionsTest {

    private static List<StackTraceRemoveDefinition> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<List<StackTraceRemoveDefinition>>() {
        }.getType());
    }

    private static Throwable chain() {
        return new RuntimeException("outer", new IllegalStateException("middle", new IllegalArgumentException("inner")));
    }

    @Test
    public void throwableTypeClearsOnlyThatThrowableUnlessSubCausesAreAsked() {
        Throwable t = StackTraceRemover.removeStackTrace(chain(),
                parse("[{\"removeAllStackTraceByThrowableType\":{\"throwableType\":\"IllegalStateException\"}}]"));
        assertTrue(t.getStackTrace().length > 0);
        assertEquals(0, t.getCause().getStackTrace().length);
        assertTrue(t.getCause().getCause().getStackTrace().length > 0);

        t = StackTraceRemover.removeStackTrace(chain(),
                parse("[{\"removeAllStackTraceByThrowableType\":{\"throwableType\":\"IllegalStateException\",\"removeFromAllSubCauses\":true}}]"));
        assertTrue(t.getStackTrace().length > 0);
        assertEquals(0, t.getCause().getStackTrace().length);
        assertEquals(0, t.getCause().getCause().getStackTrace().length);
    }

    @Test
    public void aDefinitionWithoutThrowableTypeRemovesOnlyMatchingFrames() {
        Throwable t = chain();
        int frames = t.getStackTrace().length;
        StackTraceRemover.removeStackTrace(t, parse("[{\"removeStackTraceElementByRegex\":\".*StackTraceRemovalDefinitionsTest.*\"}]"));
        assertEquals(frames - 2, t.getStackTrace().length);
        for (StackTraceElement element : t.getStackTrace()) {
            assertTrue(!element.getClassName().endsWith("StackTraceRemovalDefinitionsTest"));
        }
    }
}
