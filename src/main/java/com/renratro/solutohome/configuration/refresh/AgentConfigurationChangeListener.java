/*
 * Subscribes to configuration-change events on the event bus and sends an analytics event when the
 * watched key's value differs between the old and new configuration maps. The before and after
 * values go into an extras map, and dispatch happens only when that map is non-empty. Nothing is
 * reported until listen has subscribed the listener to a bus.
 */
package com.renratro.solutohome.configuration.refresh;

import com.renratro.analytics.AnalyticsBuilder;
import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.EventsBusListener;
import com.renratro.solutohome.eventBus.events.AgentConfigurationChangedEvent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public class AgentConfigurationChangeListener implements EventsBusListener {

  /**
   * The single configuration key this listener compares; it is set once in the constructor and is
   * the same for every event.
   */
  final String mKey;
  private AnalyticsDispatcher mAnalyticsDispatcher;

  @Inject
  public AgentConfigurationChangeListener(AnalyticsDispatcher analyticsDispatcher) {
    mKey = "timeline_enabled";
    mAnalyticsDispatcher = analyticsDispatcher;
  }

  @Override
  public void listen(EventBus eventBus) {

    eventBus.registerTo(AgentConfigurationChangedEvent.class)
      .subscribe(new Action1<AgentConfigurationChangedEvent>() {
        @Override
        public void call(AgentConfigurationChangedEvent agentConfigurationChangedEvent) {
          Map<String, String> oldSet = agentConfigurationChangedEvent.getOldSet();
          Map<String, String> newSet = agentConfigurationChangedEvent.getNewSet();
          HashMap<String, Object> changedConfigurations = new HashMap<String, Object>();

          // For example, old {"timeline_enabled": "false"} and new {"timeline_enabled": "true"}
          // record before "false" and after "true". If the old map lacks the key, nothing is
          // recorded. If only the new map lacks it, the after value is null and the change is
          // still recorded.
          if (oldSet.containsKey(mKey) && !oldSet.get(mKey).equals(newSet.get(mKey))) {
            changedConfigurations.put("ConfigurationValueBefore", oldSet.get(mKey));
            changedConfigurations.put("ConfigurationValueAfter", newSet.get(mKey));
          }

          // An empty map means the watched key did not change, so no analytics event is sent.
          if(!changedConfigurations.isEmpty()) {
            AnalyticsBuilder.from(mAnalyticsDispatcher)
              .createScoped("Timeline_Configuration")
              .withExtras(changedConfigurations)
              .dispatch("Changed");
          }
        }
      });
  }
}
