/*
 * Describes one stack-trace removal rule for StackTraceRemover: a throwable simple class name
 * whose frames are cleared, optionally for its causes too, and a regex for frames to drop. The
 * setters return this, so calls chain.
 */
package com.renratro.solutohome.audit.stackTraceRemove;

public class StackTraceRemoveDefinition {
    public StackTraceRemoveByThrowableType removeAllStackTraceByThrowableType = new StackTraceRemoveByThrowableType();
    // A regex that never matches, so no frames are removed by default
    public String removeStackTraceElementByRegex = "a^";

    public StackTraceRemoveDefinition forStackFrameThatMatches(String regex) {
        removeStackTraceElementByRegex = regex;
        return this;
    }

    public StackTraceRemoveDefinition forThrowableType(String throwableType) {
        removeAllStackTraceByThrowableType.throwableType = throwableType;
        return this;
    }

    public StackTraceRemoveDefinition removeFromAllSubCauses() {
        removeAllStackTraceByThrowableType.removeFromAllSubCauses = true;
        return this;
    }
}
