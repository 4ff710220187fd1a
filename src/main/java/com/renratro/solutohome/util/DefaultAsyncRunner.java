package com.renratro.solutohome.util;

/**
 * Runs each task on a new background thread.
 */
public class DefaultAsyncRunner implements AsyncRunner {

    @Override
    public void runTask(Runnable task) {
        new Thread(task, DefaultAsyncRunner.class.getSimpleName()).start();
    }
}
