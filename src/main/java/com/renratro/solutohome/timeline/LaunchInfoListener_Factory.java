/*
 * Builds LaunchInfoListener instances for Dagger from an EventBus provider.
 */
package com.renratro.solutohome.timeline;

import com.renratro.solutohome.eventBus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchInfoListener_Factory implements Factory<LaunchInfoListener> {
  private final Provider<EventBus> eventBusProvider;  

  public LaunchInfoListener_Factory(Provider<EventBus> eventBusProvider) {  
    assert eventBusProvider != null;  
    this.eventBusProvider = eventBusProvider;  
  }  

  @Override
  public LaunchInfoListener get() {  
    // Each call creates a new listener, which subscribes to the bus in its constructor, so every
    // instance relays events independently.
    return new LaunchInfoListener(eventBusProvider.get());  
  }  

  public static Factory<LaunchInfoListener> create(Provider<EventBus> eventBusProvider) {  
    return new LaunchInfoListener_Factory(eventBusProvider);  
  }
}
