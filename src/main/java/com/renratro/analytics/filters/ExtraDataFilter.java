package com.renratro.analytics.filters;

import com.renratro.analytics.AnalyticsEventModel;

/**
 * Filter used to dynamically generate ExtraData for analytics.
 */
public abstract class ExtraDataFilter extends BaseAnalyticsContextFilter<Object> {
    public ExtraDataFilter(String key) {
        super(key);
    }

    @Override
    protected void setValue(Object value, AnalyticsEventModel eventModel) {
        // Replaces any ExtraData entry under this key taken from the context, even with null.
        eventModel.ExtraData.put(mKey, value);
    }
}
