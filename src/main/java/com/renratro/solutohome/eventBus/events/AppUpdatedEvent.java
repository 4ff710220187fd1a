package com.renratro.solutohome.eventBus.events;

public class AppUpdatedEvent {
}
