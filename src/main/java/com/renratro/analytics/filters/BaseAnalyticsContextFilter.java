package com.renratro.analytics.filters;

import com.renratro.analytics.AnalyticsContextFilter;
import com.renratro.analytics.AnalyticsEventModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseAnalyticsContextFilter<T> implements AnalyticsContextFilter {
    private final Logger logger = LoggerFactory.getLogger(BaseAnalyticsContextFilter.class);

    protected final String mKey;

    protected BaseAnalyticsContextFilter(String key) {
        mKey = key;
    }

    @Override
    public void visit(AnalyticsEventModel eventModel) throws Throwable {
        T value = null;
        try {
            value = getValue();
        } catch (Throwable ex) {
            logger.warn("error in getValue", ex);
            return;
        }
        // A null value is still passed on to setValue.
        setValue(value, eventModel);
    }

    protected abstract T getValue() throws Throwable;

    protected abstract void setValue(T value, AnalyticsEventModel eventModel);

    @Override
    public String toString() {
        return "mKey='" + mKey + '\'';
    }
}
