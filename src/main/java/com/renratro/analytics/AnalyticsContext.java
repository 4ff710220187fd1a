package com.renratro.analytics;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AnalyticsContext {
    public Map<String, Object> ExtraData;
    public Map<String, String> Identities;
    public Map<String, Object> MetaData;
    public Set<AnalyticsContextFilter> Filters;
    public String Scope;

    public AnalyticsContext() {
        ExtraData = new HashMap<>();
        Identities = new HashMap<>();
        MetaData = new HashMap<>();
        Filters = new HashSet<>();
    }

    public static AnalyticsContext empty() {
        return new AnalyticsContext();
    }

    /**
     * Returns a new context. Where a key is in both, the value from other wins. Filters are merged
     * as a set, so equal filters collapse to one.
     */
    public AnalyticsContext union(AnalyticsContext other) {
        final AnalyticsContext unionContext = new AnalyticsContext();

        unionContext.ExtraData = unionMaps(ExtraData, other.ExtraData);
        unionContext.MetaData = unionMaps(MetaData, other.MetaData);
        unionContext.Identities = unionMaps(Identities, other.Identities);

        unionContext.Filters = new HashSet<>(Filters);
        unionContext.Filters.addAll(other.Filters);

        unionContext.Scope = joinScopes(Scope, other.Scope);

        return unionContext;
    }

    /**
     * If first is empty, second is returned unchanged, even if null. If second is empty, first is
     * returned. Otherwise "a" and "b" give "a_b".
     */
    private String joinScopes(String first, String second) {
        if (!TextUtils.isEmpty(first)) {
            if (TextUtils.isEmpty(second)) {
                second = first;
            } else {
                second = first + "_" + second;
            }
        }

        return second;
    }

    private <T> Map<String, T> unionMaps(Map<String, T> first, Map<String, T> second) {
        // Copy first, then overlay second, so second's entries override on clashing keys.
        final HashMap<String, T> unionMap = new HashMap<>(first);
        unionMap.putAll(second);
        return unionMap;
    }
}
