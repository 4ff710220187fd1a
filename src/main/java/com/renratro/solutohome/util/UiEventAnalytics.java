package com.renratro.solutohome.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics context that JS sends with a UI request (e.g. share): the events the native UI then
 * raises carry this scope, extras, identities and metadata.
 */
public class UiEventAnalytics {
    public String Scope = "";
    public Map<String, Object> ExtraData = new HashMap<>();
    public Map<String, String> Identities = new HashMap<>();
    public Map<String, Object> MetaData = new HashMap<>();
}
