/*
 * Wraps a task so that anything it throws, errors included, is logged through SafeExecutor's
 * logger and never reaches the thread that runs it.
 */
package com.welrenex;

public class SafeRunnable implements Runnable {

    public final Runnable task;
    public final SafeExecutor owner;

    public SafeRunnable(SafeExecutor owner, Runnable task) {

        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {

        try {
            task.run();
        } catch (Throwable t) {
            SafeExecutor.getLogger().error("ERROR IN EXECUTOR ", t);
        }

    }
}
