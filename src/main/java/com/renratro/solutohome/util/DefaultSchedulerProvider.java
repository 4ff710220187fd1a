package com.renratro.solutohome.util;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The real schedulers: RxJava's own, and the Android main thread for UI work.
 */
public class DefaultSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler androidUiThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler computation() {
        return rx.schedulers.Schedulers.computation();
    }

    @Override
    public Scheduler immediate() {
        return rx.schedulers.Schedulers.immediate();
    }

    @Override
    public Scheduler io() {
        return rx.schedulers.Schedulers.io();
    }

    @Override
    public Scheduler newThread() {
        return rx.schedulers.Schedulers.newThread();
    }

    @Override
    public Scheduler test() {
        return rx.schedulers.Schedulers.test();
    }

    @Override
    public Scheduler trampoline() {
        return rx.schedulers.Schedulers.trampoline();
    }
}
