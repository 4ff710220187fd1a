/*
 * Dagger Factory for the handler. The handler takes its dependencies through fields, so get
 * creates it with the no-argument constructor and then has the MembersInjector fill those fields
 * before returning it. Every instance from here is therefore ready for handleRequest.
 */
package com.renratro.solutohome.configuration.collect;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectAgentConfigurationsHandler_Factory
    implements Factory<CollectAgentConfigurationsHandler> {
  private final MembersInjector<CollectAgentConfigurationsHandler> collectAgentConfigurationsHandlerMembersInjector;

  public CollectAgentConfigurationsHandler_Factory(
      MembersInjector<CollectAgentConfigurationsHandler> collectAgentConfigurationsHandlerMembersInjector) {
    assert collectAgentConfigurationsHandlerMembersInjector != null;
    this.collectAgentConfigurationsHandlerMembersInjector =
        collectAgentConfigurationsHandlerMembersInjector;
  }

  @Override
  public CollectAgentConfigurationsHandler get() {
    // Runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        collectAgentConfigurationsHandlerMembersInjector, new CollectAgentConfigurationsHandler());
  }

  public static Factory<CollectAgentConfigurationsHandler> create(
      MembersInjector<CollectAgentConfigurationsHandler> collectAgentConfigurationsHandlerMembersInjector) {
    return new CollectAgentConfigurationsHandler_Factory(collectAgentConfigurationsHandlerMembersInjector);
  }
}
