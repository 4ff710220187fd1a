/*
 * Immutable event carrying a page name, which travels through the back-button subject of
 * PublishSubjectAppEventBus.
 */
package com.renratro.solutohome.eventBus.events;

public class BackButtonPressedEvent {

    private final String pageName;

    public BackButtonPressedEvent(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

}
