/*
 * Starts the friendly-name lookup when the app is created: listen() subscribes to AppCreatedEvent
 * on the event bus and calls FriendlyNameGetter.getFriendlyName() for the first such event.
 */
package com.renratro.solutohome.friendlyName;

import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.EventsBusListener;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;

import rx.functions.Action1;

public class FriendlyNameListener implements EventsBusListener {

    final FriendlyNameGetter mFriendlyNameGetter;

    public FriendlyNameListener(FriendlyNameGetter friendlyNameGetter) {
        mFriendlyNameGetter = friendlyNameGetter;
    }

    @Override
    public void listen(EventBus eventBus) {

        // first() takes a single AppCreatedEvent and then ends the subscription, so each listen()
        // call triggers the lookup at most once.
        eventBus.registerTo(AppCreatedEvent.class)
                .first()
                .subscribe(new Action1<AppCreatedEvent>() {
                    @Override
                    public void call(AppCreatedEvent appCreatedEvent) {
                        mFriendlyNameGetter.getFriendlyName();
                    }
                });
    }
}
