/*
 * Records that the user pressed get started. getStartedClicked sets a persistent flag and then
 * publishes an event. hasGetStartedClicked reads the flag, which is false until it is first set.
 */
package com.renratro.solutohome.getStarted;

import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.GetStartedClickedEvent;
import com.renratro.solutohome.storage.AppStorage;

import javax.inject.Inject;

public class GetStartedClickedController {

    private PublishSubjectAppEventBus mPublishSubjectAppEventBus;

    private AppStorage mAppStorage;

    @Inject
    public GetStartedClickedController(PublishSubjectAppEventBus publishSubjectAppEventBus, AppStorage appStorage){
        mPublishSubjectAppEventBus = publishSubjectAppEventBus;
        mAppStorage = appStorage;
    }

    public void getStartedClicked(){
        // The flag is stored before the event is published, so listeners already see true.
        // Repeated clicks rewrite the flag and publish again.
        mAppStorage.putBoolean("getStartedClicked", true);
        mPublishSubjectAppEventBus.getGetStartedClickedEventObservable().onNext(new GetStartedClickedEvent());
    }

    public boolean hasGetStartedClicked(){
        return mAppStorage.getBoolean("getStartedClicked", false);
    }
 }
