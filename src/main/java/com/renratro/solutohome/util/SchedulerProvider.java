package com.renratro.solutohome.util;

import rx.Scheduler;

/**
 * The Rx schedulers the app uses, behind one replaceable source (see Schedulers).
 */
public interface SchedulerProvider {
    Scheduler androidUiThread();

    Scheduler computation();

    Scheduler immediate();

    Scheduler io();

    Scheduler newThread();

    Scheduler test();

    Scheduler trampoline();
}
