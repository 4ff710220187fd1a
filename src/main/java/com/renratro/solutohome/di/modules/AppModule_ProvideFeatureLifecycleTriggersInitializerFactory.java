/*
 * Adapts AppModule.provideFeatureLifecycleTriggersInitializer to a Factory. The constructor stores
 * the module with a provider of the trigger list and a provider of the concrete
 * PublishSubjectAppEventBus; get() reads the list first, then the bus, and hands both to the
 * module, failing with NullPointerException if the module returns null.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.bootstrap.FeatureLifecycleTriggersInitializer;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.featureLifecycleTriggers.FeatureLifecycleTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppModule_ProvideFeatureLifecycleTriggersInitializerFactory implements Factory<FeatureLifecycleTriggersInitializer> {
  private final AppModule module;
  /**
   * The whole list comes from one provider, so this factory never sees individual triggers; their
   * number and order are decided wherever that list is built.
   */
  private final Provider<List<FeatureLifecycleTrigger>> featureLifecycleTriggersProvider;
  /**
   * Typed to the concrete bus class rather than the EventBus interface used by the bootstrappers
   * and storage factories, so it needs a provider bound to that exact type.
   */
  private final Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider;

  public AppModule_ProvideFeatureLifecycleTriggersInitializerFactory(
      AppModule module, 
      Provider<List<FeatureLifecycleTrigger>> featureLifecycleTriggersProvider, 
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
    assert module != null;
    this.module = module;
    assert featureLifecycleTriggersProvider != null;
    this.featureLifecycleTriggersProvider = featureLifecycleTriggersProvider;
    assert publishSubjectAppEventBusProvider != null;
    this.publishSubjectAppEventBusProvider = publishSubjectAppEventBusProvider;
  }

  @Override
  public FeatureLifecycleTriggersInitializer get() {  
    return Preconditions.checkNotNull(
        module.provideFeatureLifecycleTriggersInitializer(featureLifecycleTriggersProvider.get(), publishSubjectAppEventBusProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureLifecycleTriggersInitializer> create(
      AppModule module, 
      Provider<List<FeatureLifecycleTrigger>> featureLifecycleTriggersProvider, 
      Provider<PublishSubjectAppEventBus> publishSubjectAppEventBusProvider) {  
    return new AppModule_ProvideFeatureLifecycleTriggersInitializerFactory(module, featureLifecycleTriggersProvider, publishSubjectAppEventBusProvider);
  }
}
