/*
 * Forwards a complete AnalyticsEventModel to an AnalyticsDispatcher by copying its metadata,
 * extras, identities, scope and name through an AnalyticsBuilder chain.
 */
package com.renratro.solutohome.analytics;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.analytics.AnalyticsEventModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalyticsProxy {
    private final Logger logger = LoggerFactory.getLogger(AnalyticsProxy.class);
    private AnalyticsDispatcher mDispatcher;

    public AnalyticsProxy(AnalyticsDispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    public void writeEvent(AnalyticsEventModel aem) throws Throwable {
        // Any Exception from building or dispatching, including the NullPointerException from a
        // null model, is logged as a warning and not rethrown; an Error still propagates.
        try {
            AnalyticsBuilder.from(mDispatcher)
                    .withMetaData(aem.MetaData)
                    .withExtras(aem.ExtraData)
                    .withIdentities(aem.Identities)
                    .createScoped(aem.Scope)
                    .dispatch(aem.Name);
        } catch (Exception e) {
            logger.warn("failed to write analytics event", e);
        }
    }
}
