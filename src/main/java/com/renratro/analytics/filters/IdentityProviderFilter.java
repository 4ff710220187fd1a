package com.renratro.analytics.filters;

import com.renratro.analytics.AnalyticsEventModel;

public abstract class IdentityProviderFilter extends BaseAnalyticsContextFilter<String> {
    public IdentityProviderFilter(String key) {
        super(key);
    }

    @Override
    protected void setValue(String value, AnalyticsEventModel eventModel) {
        // Replaces any identity under this key taken from the context, even with null.
        eventModel.Identities.put(mKey, value);
    }
}
