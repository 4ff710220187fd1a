package com.renratro.analytics.filters;

import com.renratro.analytics.AnalyticsEventModel;

/**
 * Wraps a filter and caches the first non-null value it produces.
 */
public class BaseAnalyticsFilterCacheDecorator<T> extends BaseAnalyticsContextFilter<T> {
    private final BaseAnalyticsContextFilter<T> mDecoratedFilter;
    private T mCachedValue;

    public BaseAnalyticsFilterCacheDecorator(BaseAnalyticsContextFilter<T> decoratedFilter) {
        // Reuses the wrapped filter's key, so toString matches it.
        super(decoratedFilter.mKey);
        mDecoratedFilter = decoratedFilter;
    }

    @Override
    protected void setValue(T value, AnalyticsEventModel eventModel) {
        mDecoratedFilter.setValue(value, eventModel);
    }

    @Override
    protected T getValue() throws Throwable {
        // A null result is not cached, so the wrapped getValue runs again on every visit until it
        // returns non-null.
        if (mCachedValue == null) {
            mCachedValue = mDecoratedFilter.getValue();
        }
        return mCachedValue;
    }
}
