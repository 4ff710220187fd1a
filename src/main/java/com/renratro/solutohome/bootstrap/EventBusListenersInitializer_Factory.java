/*
 * Builds EventBusListenersInitializer instances for Dagger's dependency injection by pulling each
 * constructor argument from its own javax.inject Provider. The constructor stores five providers.
 * Each get asks every provider for a value in constructor order and passes the values to a new
 * initializer. The static create wraps the constructor behind the Factory interface.
 */
package com.renratro.solutohome.bootstrap;

import com.renratro.solutohome.authentication.AuthenticationEventsBusListener;
import com.renratro.solutohome.configuration.refresh.AgentConfigurationChangeListener;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.friendlyName.FriendlyNameListener;
import com.renratro.solutohome.retail.EmailPersistenceEventsBusListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventBusListenersInitializer_Factory implements Factory<EventBusListenersInitializer> {
  /**
   * One provider per constructor parameter of EventBusListenersInitializer, kept final so the
   * sources cannot change after construction.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AuthenticationEventsBusListener> authenticationEventsBusListenerProvider;
  private final Provider<EmailPersistenceEventsBusListener> emailPersistenceEventsBusListenerProvider;
  private final Provider<FriendlyNameListener> friendlyNameListenerProvider;
  private final Provider<AgentConfigurationChangeListener> agentConfigurationChangeListenerProvider;
  
  public EventBusListenersInitializer_Factory(Provider<EventBus> eventBusProvider, Provider<AuthenticationEventsBusListener> authenticationEventsBusListenerProvider, Provider<EmailPersistenceEventsBusListener> emailPersistenceEventsBusListenerProvider, Provider<FriendlyNameListener> friendlyNameListenerProvider, Provider<AgentConfigurationChangeListener> agentConfigurationChangeListenerProvider) {  
    // These asserts reject null providers only when the runtime has assertions enabled; otherwise
    // a null provider is stored and fails with a NullPointerException at the first get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert authenticationEventsBusListenerProvider != null;
    this.authenticationEventsBusListenerProvider = authenticationEventsBusListenerProvider;
    assert emailPersistenceEventsBusListenerProvider != null;
    this.emailPersistenceEventsBusListenerProvider = emailPersistenceEventsBusListenerProvider;
    assert friendlyNameListenerProvider != null;
    this.friendlyNameListenerProvider = friendlyNameListenerProvider;
    assert agentConfigurationChangeListenerProvider != null;
    this.agentConfigurationChangeListenerProvider = agentConfigurationChangeListenerProvider;
  }

  @Override
  public EventBusListenersInitializer get() {  
    // Every call builds a new initializer and queries every provider again, so whether the bus and
    // listeners are shared between calls depends on how each provider is scoped.
    return new EventBusListenersInitializer(eventBusProvider.get(), authenticationEventsBusListenerProvider.get(), emailPersistenceEventsBusListenerProvider.get(), friendlyNameListenerProvider.get(), agentConfigurationChangeListenerProvider.get());  
  }

  /**
   * Same result as the constructor, but typed as Factory so callers depend only on the interface.
   */
  public static Factory<EventBusListenersInitializer> create(Provider<EventBus> eventBusProvider, Provider<AuthenticationEventsBusListener> authenticationEventsBusListenerProvider, Provider<EmailPersistenceEventsBusListener> emailPersistenceEventsBusListenerProvider, Provider<FriendlyNameListener> friendlyNameListenerProvider, Provider<AgentConfigurationChangeListener> agentConfigurationChangeListenerProvider) {  
    return new EventBusListenersInitializer_Factory(eventBusProvider, authenticationEventsBusListenerProvider, emailPersistenceEventsBusListenerProvider, friendlyNameListenerProvider, agentConfigurationChangeListenerProvider);  
  }
}
