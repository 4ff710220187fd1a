/*
 * Starts device authentication registration once, on the first app-created event, when a stored
 * flag allows it. A persisted boolean, read with a default of true, gates the work. The listener
 * clears it after handing the job to the executor, so later launches skip the registration.
 */
package com.renratro.solutohome.authentication;

import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.EventsBusListener;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.jobExecution.JobExecutor;
import com.renratro.solutohome.storage.AppStorage;

import rx.functions.Action1;
import rx.functions.Func1;

public class AuthenticationEventsBusListener implements EventsBusListener {

    private JobExecutor jobExecutor;
    private AppStorage appStorage;

    public AuthenticationEventsBusListener(JobExecutor jobExecutor, AppStorage appStorage) {
        this.jobExecutor = jobExecutor;
        this.appStorage = appStorage;
    }

    @Override
    public void listen(EventBus eventBus) {
        // first() keeps only the earliest AppCreatedEvent, so the work runs at most once per
        // listen call.
        eventBus.registerTo(AppCreatedEvent.class)
                .first()
                .filter(new Func1<AppCreatedEvent, Boolean>() {
                    @Override
                    public Boolean call(AppCreatedEvent appCreatedEvent) {
                        // The default of true means a fresh install, with no stored value, passes
                        // the filter.
                        return appStorage.getBoolean("shouldInitAuthenticationV2", true);
                    }
                })
                .subscribe(new Action1<AppCreatedEvent>() {
                    @Override
                    public void call(AppCreatedEvent appCreatedEvent) {
                        jobExecutor.executeJob(new RegisterDeviceAuthentication());
                        // The flag is cleared only after the job is submitted. If executeJob
                        // throws, the flag stays true and the next launch tries again.
                        appStorage.putBoolean("shouldInitAuthenticationV2", false);
                    }
                });
    }
}
