package com.renratro.solutohome.audit.stackTraceRemove;

/**
 * Part of a StackTraceRemoveDefinition: the simple class name of the throwables whose whole stack
 * trace is removed (null for none), and whether the traces of all their causes go too.
 */
public class StackTraceRemoveByThrowableType {
    public String throwableType = null;
    public boolean removeFromAllSubCauses = false;
}
