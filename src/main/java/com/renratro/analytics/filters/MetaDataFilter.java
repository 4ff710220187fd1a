package com.renratro.analytics.filters;

import com.renratro.analytics.AnalyticsEventModel;

public abstract class MetaDataFilter extends BaseAnalyticsContextFilter<Object> {
    public MetaDataFilter(String key) {
        super(key);
    }

    @Override
    protected void setValue(Object value, AnalyticsEventModel eventModel) {
        // Replaces any MetaData entry under this key from the context.
        eventModel.MetaData.put(mKey, value);
    }
}
