/*
 * Wraps a back-button press and the name of the current page in a BackButtonPressedEvent, then
 * pushes it with onNext to the back-button subject of the shared event bus.
 */
package com.renratro.solutohome.util;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.BackButtonPressedEvent;

public class BackButtonProxy {

    private final PublishSubjectAppEventBus mPublishSubjectAppEventBus;

    public BackButtonProxy(PublishSubjectAppEventBus publishSubjectAppEventBus) {
        this.mPublishSubjectAppEventBus = publishSubjectAppEventBus;
    }

    public void notifyBackButtonPressed(String currentPage) {
        BackButtonPressedEvent event = new BackButtonPressedEvent(currentPage);
        mPublishSubjectAppEventBus.getBackButtonPressedSubject().onNext(event);
    }
}
