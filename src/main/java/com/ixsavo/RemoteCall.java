package com.ixsavo;

import com.google.gson.JsonArray;

/**
 * One call from a remote caller: which method of which service, with JSON arguments. A call sent
 * again with isCancelled set stops the running call that has the same correlationId.
 */
public class RemoteCall
{
    public String correlationId;
    public String service;
    public String method;
    public JsonArray args;
    public boolean isCancelled;
}
