/*
 * Static entry point for Rx schedulers that forwards each call to one SchedulerProvider. From
 * class load on, that provider is a DefaultSchedulerProvider.
 */
package com.renratro.solutohome.util;

import rx.Scheduler;

public class Schedulers {

    private static SchedulerProvider mProvider;

    static {
        mProvider = new DefaultSchedulerProvider();
    }

    private Schedulers() {
    }

    public static Scheduler io() {
        return mProvider.io();
    }

    public static Scheduler test() {
        return mProvider.test();
    }

    public static Scheduler computation() {
        return mProvider.computation();
    }

    public static Scheduler newThread() {
        return mProvider.newThread();
    }

    public static Scheduler immediate() {
        return mProvider.immediate();
    }

    public static Scheduler trampoline() {
        return mProvider.trampoline();
    }

    public static Scheduler androidUiThread() {
        return mProvider.androidUiThread();
    }

    /**
     * Replacing the provider affects every later call to any accessor across the app; schedulers
     * obtained earlier are unchanged.
     */
    public static void setProvider(SchedulerProvider provider) {
        mProvider = provider;
    }
}
