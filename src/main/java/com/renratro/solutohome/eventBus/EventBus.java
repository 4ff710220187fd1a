package com.renratro.solutohome.eventBus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class EventBus {
    private final Subject<Object, Object> eventBus = PublishSubject.create();

    /**
     * Delivered only to current subscribers of a matching type. With no subscribers, the event is
     * dropped.
     */
    public <T> void publish(T event){
        eventBus.onNext(event);
    }

    /**
     * ofType matches with instanceof, so subclass events reach supertype subscribers too.
     */
    public <T> Observable<T> registerTo(Class<T> eventType){
        return this.eventBus.ofType(eventType);
    }
}
