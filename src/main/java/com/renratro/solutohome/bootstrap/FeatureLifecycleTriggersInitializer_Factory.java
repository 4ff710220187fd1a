/*
 * Supplies FeatureLifecycleTriggersInitializer objects through Dagger's Factory interface. Each
 * one combines a provided list of FeatureLifecycleTrigger instances with a
 * PublishSubjectAppEventBus. Both providers are stored at construction and read again on every
 * get.
 */
package com.renratro.solutohome.bootstrap;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.featureLifecycleTriggers.FeatureLifecycleTrigger;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FeatureLifecycleTriggersInitializer_Factory implements Factory<FeatureLifecycleTriggersInitializer> {
  /**
   * The whole list comes from one provider, so its contents and order are decided where that list
   * is bound, not here.
   */
  private final Provider<List<FeatureLifecycleTrigger>> featureLifecycleTriggersProvider;
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;
  
  public FeatureLifecycleTriggersInitializer_Factory(Provider<List<FeatureLifecycleTrigger>> featureLifecycleTriggersProvider, Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
    // These null checks only run when assertions are enabled at runtime.
    assert featureLifecycleTriggersProvider != null;
    this.featureLifecycleTriggersProvider = featureLifecycleTriggersProvider;
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
  }

  @Override
  public FeatureLifecycleTriggersInitializer get() {  
    // The list is fetched before the bus, matching the constructor's parameter order, and each
    // call yields a new initializer.
    return new FeatureLifecycleTriggersInitializer(featureLifecycleTriggersProvider.get(), publishSubjectAppEventBusProvider.get());  
  }

  public static Factory<FeatureLifecycleTriggersInitializer> create(Provider<List<FeatureLifecycleTrigger>> featureLifecycleTriggersProvider, Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
    return new FeatureLifecycleTriggersInitializer_Factory(featureLifecycleTriggersProvider, publishSubjectAppEventBusProvider);  
  }
}
