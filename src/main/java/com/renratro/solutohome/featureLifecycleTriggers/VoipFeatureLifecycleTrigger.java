/*
 * When the app-created event arrives, configures the notification that the Clear2VoIPClient
 * singleton shows for an ongoing session. The notification setup runs inside an Observable
 * subscribed on the Android UI-thread scheduler, and it is skipped when EmulatorDetector reports
 * an emulator. Any exception thrown during setup is wrapped in an Exception with the message
 * "Error initializing voip" and delivered to an UncaughtExceptionSubscriber.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.R;
import com.renratro.solutohome.audit.UncaughtExceptionSubscriber;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.timeline.MainActivity;
import com.renratro.solutohome.util.EmulatorDetector;
import com.renratro.solutohome.util.Schedulers;

import net.obvovan.clear2voip.appinterface.Clear2VoIPClient;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class VoipFeatureLifecycleTrigger implements FeatureLifecycleTrigger {
    private final Context context;
    /**
     * The client instance is fetched once, when this trigger is constructed, not on each event.
     */
    private final Clear2VoIPClient gfClient = Clear2VoIPClient.getInstance();

    @Inject
    public VoipFeatureLifecycleTrigger(@ForApplication Context context) {
        this.context = context;
    }

    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus publishSubjectAppEventBus) {
        publishSubjectAppEventBus.getAppCreatedEventObservable().subscribe(new Action1<AppCreatedEvent>() {
            @Override
            public void call(AppCreatedEvent appCreatedEvent) {

                // The setup runs inside the OnSubscribe. Any exception it throws therefore reaches
                // onErrorResumeNext and then the subscriber, instead of escaping the event-bus
                // callback.
                Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {

                        if (!EmulatorDetector.isEmulator()) {
                            setNotificationResources();
                        }
                    }
                })
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends Void>>() {
                            @Override
                            public Observable<? extends Void> call(Throwable throwable) {
                                return Observable.error(new Exception("Error initializing voip", throwable));
                            }
                        })
                        .subscribeOn(Schedulers.androidUiThread())
                        .subscribe(new UncaughtExceptionSubscriber());
            }
        });
    }

    private void setNotificationResources() {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is required because the intent is started from an application context rather
        // than an Activity. SINGLE_TOP reuses a MainActivity already at the top of its task
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Passes the return intent, the number 100, the small icon resource, the support_call
        // drawable decoded to a Bitmap, the app name as title and a fixed message text.
        gfClient.setNotificationResources(intent, 100, R.drawable.notification_icon,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.support_call),
                context.getString(R.string.app_name),
                "Ongoing live session. Tap to return.");
    }
}
