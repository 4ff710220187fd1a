package com.renratro.solutohome.util;

/**
 * Runs a task away from the caller's thread.
 */
public interface AsyncRunner {
    void runTask(Runnable task);
}
