package com.renratro.solutohome.eventBus;

public interface EventsBusListener {
    void listen(EventBus eventBus);
}
