package com.renratro.analytics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AnalyticsEventModel implements Serializable {
    public String Name = "";
    public Map<String, String> Identities = new HashMap<>();
    public Map<String, Object> ExtraData = new HashMap<>();
    public Map<String, Object> MetaData = new HashMap<>();
    public String Scope = "";
    /**
     * Each instance draws a fresh random UUID as its event id.
     */
    public String EventId = UUID.randomUUID().toString();
}
