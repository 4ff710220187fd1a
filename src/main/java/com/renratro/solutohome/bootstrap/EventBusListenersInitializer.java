/*
 * Holds one event bus and four listeners, all passed in at construction, and hands that same bus
 * to each listener's listen method when initEventBusListeners runs. Nothing is attached at
 * construction, so a caller must invoke initEventBusListeners; calling it again calls every listen
 * a second time.
 */
package com.renratro.solutohome.bootstrap;

import com.renratro.solutohome.authentication.AuthenticationEventsBusListener;
import com.renratro.solutohome.configuration.refresh.AgentConfigurationChangeListener;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.friendlyName.FriendlyNameListener;
import com.renratro.solutohome.retail.EmailPersistenceEventsBusListener;

public class EventBusListenersInitializer {

    private EventBus eventBus;
    private AuthenticationEventsBusListener authenticationEventsBusListener;
    private EmailPersistenceEventsBusListener emailPersistenceEventsBusListener;
    private FriendlyNameListener friendlyNameListener;
    private AgentConfigurationChangeListener agentConfigurationChangeListener;

    public EventBusListenersInitializer(
            EventBus eventBus, AuthenticationEventsBusListener authenticationEventsBusListener,
            EmailPersistenceEventsBusListener emailPersistenceEventsBusListener,
            FriendlyNameListener friendlyNameListener, AgentConfigurationChangeListener agentConfigurationChangeListener) {

        this.eventBus = eventBus;
        this.authenticationEventsBusListener = authenticationEventsBusListener;
        this.emailPersistenceEventsBusListener = emailPersistenceEventsBusListener;
        this.friendlyNameListener = friendlyNameListener;
        this.agentConfigurationChangeListener = agentConfigurationChangeListener;

    }

    /**
     * Listeners are attached in a fixed order: authentication, email persistence, friendly name,
     * then agent configuration. If one listen call throws, the listeners after it are never
     * attached.
     */
    public void initEventBusListeners() {
        authenticationEventsBusListener.listen(eventBus);
        emailPersistenceEventsBusListener.listen(eventBus);
        friendlyNameListener.listen(eventBus);
        agentConfigurationChangeListener.listen(eventBus);
    }
}
