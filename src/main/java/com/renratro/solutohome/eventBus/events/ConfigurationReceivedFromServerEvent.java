package com.renratro.solutohome.eventBus.events;

public class ConfigurationReceivedFromServerEvent {
}
