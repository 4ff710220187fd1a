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
     * ofType matches with instanceof, so subclass events reach supertype subscribers too. Events
     * come from several threads, so each subscriber takes all of them and queues what it has not
     * asked for (first() asks for one), instead of failing for lack of requests.
     */
    public <T> Observable<T> registerTo(Class<T> eventType){
        return this.eventBus.onBackpressureBuffer().ofType(eventType);
    }
}
