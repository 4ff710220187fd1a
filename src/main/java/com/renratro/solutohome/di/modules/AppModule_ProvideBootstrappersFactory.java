/*
 * Adapts AppModule.provideBootstrappers to Dagger's Factory interface. The constructor stores the
 * module and five providers; get() pulls one value from each provider, in parameter order, and
 * passes them to the module, while create is a static shorthand for the constructor. Nothing is
 * cached: every get() builds a new initializer from whatever the providers return at that moment.
 */
package com.renratro.solutohome.di.modules;

import com.renratro.solutohome.authentication.AuthenticationEventsBusListener;
import com.renratro.solutohome.bootstrap.EventBusListenersInitializer;
import com.renratro.solutohome.configuration.refresh.AgentConfigurationChangeListener;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.friendlyName.FriendlyNameListener;
import com.renratro.solutohome.retail.EmailPersistenceEventsBusListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBootstrappersFactory implements Factory<EventBusListenersInitializer> {
  private final AppModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<AuthenticationEventsBusListener> authenticationEventsBusListenerProvider;
  private final Provider<EmailPersistenceEventsBusListener> emailPersistenceEventsBusListenerProvider;
  private final Provider<FriendlyNameListener> friendlyNameListenerProvider;
  private final Provider<AgentConfigurationChangeListener> agentConfigurationChangeListenerProvider;

  public AppModule_ProvideBootstrappersFactory(
      AppModule module, 
      Provider<EventBus> eventBusProvider, 
      Provider<AuthenticationEventsBusListener> authenticationEventsBusListenerProvider, 
      Provider<EmailPersistenceEventsBusListener> emailPersistenceEventsBusListenerProvider, 
      Provider<FriendlyNameListener> friendlyNameListenerProvider, 
      Provider<AgentConfigurationChangeListener> agentConfigurationChangeListenerProvider) {  
    // These null checks are Java asserts, so with assertions disabled a null provider is stored
    // and only fails later with a NullPointerException when get() dereferences it.
    assert module != null;
    this.module = module;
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

  /**
   * Java evaluates arguments left to right, so the event bus provider is queried first and the
   * configuration change listener provider last; reordering the arguments changes which provider's
   * side effects run first.
   */
  @Override
  public EventBusListenersInitializer get() {  
    // Preconditions.checkNotNull turns a null result from the module into a NullPointerException
    // carrying this message instead of letting null reach the caller.
    return Preconditions.checkNotNull(
        module.provideBootstrappers(eventBusProvider.get(), authenticationEventsBusListenerProvider.get(), emailPersistenceEventsBusListenerProvider.get(), friendlyNameListenerProvider.get(), agentConfigurationChangeListenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the result typed as Factory, so callers depend only on the interface.
   */
  public static Factory<EventBusListenersInitializer> create(
      AppModule module, 
      Provider<EventBus> eventBusProvider, 
      Provider<AuthenticationEventsBusListener> authenticationEventsBusListenerProvider, 
      Provider<EmailPersistenceEventsBusListener> emailPersistenceEventsBusListenerProvider, 
      Provider<FriendlyNameListener> friendlyNameListenerProvider, 
      Provider<AgentConfigurationChangeListener> agentConfigurationChangeListenerProvider) {  
    return new AppModule_ProvideBootstrappersFactory(module, eventBusProvider, authenticationEventsBusListenerProvider, emailPersistenceEventsBusListenerProvider, friendlyNameListenerProvider, agentConfigurationChangeListenerProvider);
  }
}
