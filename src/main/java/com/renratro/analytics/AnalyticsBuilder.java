package com.renratro.analytics;

import java.util.Map;
import java.util.Set;

/**
 * Each with* call wraps its input in a fresh context and merges it in. For a key that is set
 * twice, the later value wins.
 */
public class AnalyticsBuilder {
    private AnalyticsDispatcher mDispatcher;
    private AnalyticsContext mContext = new AnalyticsContext();

    public AnalyticsBuilder(AnalyticsDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    public static AnalyticsBuilder from(AnalyticsDispatcher dispatcher) {
        return new AnalyticsBuilder(dispatcher);
    }

    public AnalyticsBuilder withContext(AnalyticsContext context) {
        // union builds a new context and leaves both inputs unchanged, so dispatchers already
        // built keep the context they captured.
        mContext = mContext.union(context);
        return this;
    }

    public AnalyticsBuilder withFilter(AnalyticsContextFilter filter) {
        final AnalyticsContext context = new AnalyticsContext();
        context.Filters.add(filter);
        return withContext(context);
    }

    public AnalyticsBuilder withFilters(Set<AnalyticsContextFilter> filters) {
        final AnalyticsContext context = new AnalyticsContext();
        context.Filters.addAll(filters);
        return withContext(context);
    }

    public AnalyticsBuilder withExtra(String key, Object value) {
        final AnalyticsContext context = new AnalyticsContext();
        context.ExtraData.put(key, value);
        return withContext(context);
    }

    public AnalyticsBuilder withExtras(Map<String, Object> extraData) {
        final AnalyticsContext context = new AnalyticsContext();
        context.ExtraData.putAll(extraData);
        return withContext(context);
    }

    public AnalyticsBuilder withMetaData(String key, Object value) {
        final AnalyticsContext context = new AnalyticsContext();
        context.MetaData.put(key, value);
        return withContext(context);
    }

    public AnalyticsBuilder withIdentities(Map<String, String> identities) {
        final AnalyticsContext context = new AnalyticsContext();
        context.Identities.putAll(identities);
        return withContext(context);
    }

    public AnalyticsBuilder withIdentity(String key, String value) {
        final AnalyticsContext context = new AnalyticsContext();
        context.Identities.put(key, value);
        return withContext(context);
    }

    public AnalyticsBuilder withMetaData(Map<String, Object> metaData) {
        final AnalyticsContext context = new AnalyticsContext();
        context.MetaData.putAll(metaData);
        return withContext(context);
    }

    /**
     * Scopes stack with an underscore: createScoped("app") then createScoped("login") gives
     * "app_login".
     */
    public AnalyticsBuilder createScoped(String scope) {
        final AnalyticsContext context = new AnalyticsContext();
        context.Scope = scope;
        return withContext(context);
    }

    public void dispatch(String eventName) {
        // An empty per-call context is passed, so only what this builder accumulated is sent.
        build().dispatch(eventName, new AnalyticsContext());
    }

    public AnalyticsDispatcher build() {
        // The current context is captured here. Later with* calls replace mContext rather than
        // mutating it, so they do not reach this dispatcher.
        return new CompositeAnalyticsDispatcher(mDispatcher, mContext);
    }
}
