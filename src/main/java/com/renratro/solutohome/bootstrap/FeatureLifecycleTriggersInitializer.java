package com.renratro.solutohome.bootstrap;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.featureLifecycleTriggers.FeatureLifecycleTrigger;

import java.util.List;

/**
 * Registers every feature trigger on the app event bus, in list order.
 */
public class FeatureLifecycleTriggersInitializer {

    private final List<FeatureLifecycleTrigger> featureLifecycleTriggers;
    private final PublishSubjectAppEventBus publishSubjectAppEventBus;

    public FeatureLifecycleTriggersInitializer(List<FeatureLifecycleTrigger> featureLifecycleTriggers, PublishSubjectAppEventBus publishSubjectAppEventBus) {
        this.featureLifecycleTriggers = featureLifecycleTriggers;
        this.publishSubjectAppEventBus = publishSubjectAppEventBus;
    }

    public void initTriggers() {
        for (FeatureLifecycleTrigger featureLifecycleTrigger : featureLifecycleTriggers) {
            featureLifecycleTrigger.registerToAppEvent(publishSubjectAppEventBus);
        }
    }
}
