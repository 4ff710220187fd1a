package com.renratro.analytics;

import java.util.HashMap;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalyticsEventModelFactory {
    private final Logger logger = LoggerFactory.getLogger(AnalyticsEventModelFactory.class);

    public AnalyticsEventModel create(String eventName, AnalyticsContext analyticsContext) {
        final AnalyticsEventModel model = new AnalyticsEventModel();

        // The maps are copied so filters writing into the model cannot alter the context shared by
        // other events.
        model.MetaData = new HashMap<>(analyticsContext.MetaData);
        model.ExtraData = new HashMap<>(analyticsContext.ExtraData);
        model.Identities = new HashMap<>(analyticsContext.Identities);
        model.Scope = analyticsContext.Scope;
        model.Name = eventName;

        // Filters run after the copy, so they can override context values. HashSet order is
        // unspecified.
        applyFilters(model, analyticsContext.Filters);

        return model;
    }

    private void applyFilters(AnalyticsEventModel model, Set<AnalyticsContextFilter> filters) {
        for (AnalyticsContextFilter filter : filters) {
            try {
                // A failing filter is logged and skipped, and the remaining filters still run.
                filter.visit(model);
            } catch (Throwable throwable) {
                logger.warn("exception occurred in filter: " + filter.toString(), throwable);
            }
        }
    }
}
