package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;

/**
 * A feature that starts its work in reaction to app events.
 */
public interface FeatureLifecycleTrigger {
    void registerToAppEvent(PublishSubjectAppEventBus appEventBus);
}
