/*
 * Provides in-process publish and subscribe by event name: publish pushes an Event into one shared
 * PublishSubject, and registerTo returns that stream filtered down to a single name.
 */
package com.renratro.solutohome;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class EventBus {
    /**
     * A PublishSubject replays nothing, so a subscriber sees only events published after it
     * subscribes.
     */
    private final Subject<Event, Event> events = PublishSubject.create();

    public void publish(String eventName, Map<String, Object> payload) {
        events.onNext(new Event(eventName, payload));
    }

    public Observable<Event> registerTo(final String eventName) {
        return events.filter(new Func1<Event, Boolean>() {
            @Override
            public Boolean call(Event event) {
                // Exact, case-sensitive match; every subscriber to the same name receives each
                // event.
                return event.name.equals(eventName);
            }
        });
    }

    /**
     * A non-static inner class, so each Event keeps a reference to its EventBus; the payload map
     * is stored by reference as passed in.
     */
    class Event {
        public Event(String name, Map<String, Object> payload) {
            this.name = name;
            this.payload = payload;
        }

        public String name;
        public Map<String, Object> payload;
    }
}
