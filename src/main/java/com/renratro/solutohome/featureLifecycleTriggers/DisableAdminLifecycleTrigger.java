/*
 * Deactivates the admin permission on every app-updated event from the bus. The battery-sample
 * trigger reacts to the same event independently, and nothing here orders the two.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.permissions.AdminPermission;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppUpdatedEvent;

import rx.functions.Action1;

public class DisableAdminLifecycleTrigger implements FeatureLifecycleTrigger {

    private final AdminPermission mAdminPermission;

    /**
     * The permission object is kept for the lifetime of the subscription made in
     * registerToAppEvent.
     */
    public DisableAdminLifecycleTrigger(AdminPermission adminPermission) {

        mAdminPermission = adminPermission;
    }

    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus publishSubjectAppEventBus) {
        //Deactivate our admin permission when the app is updated.
        publishSubjectAppEventBus
                .getAppUpdatedEventObservable()
                .subscribe(new Action1<AppUpdatedEvent>() {
                    @Override
                    public void call(AppUpdatedEvent appUpdatedEvent) {
                        mAdminPermission.deactivate();
                    }
                });
    }
}
