/*
 * Runnable that dismisses through the controller's dismisser, then schedules a
 * ConditionalFinishRunnable on the controller's handler 4500 ms later.
 */
package com.welrenex;

public class DelayedDismissTask2 implements Runnable {
    public final DismissController owner;
    public final int attempt;

    public DelayedDismissTask2(DismissController dismissController, int count) {
        this.owner = dismissController;
        this.attempt = count;
    }

    @Override
    public void run() {
        DismissController.getDismisser(owner).dismiss();
        // The follow-up gets this task, so it can reach owner and attempt; if dismiss() throws,
        // nothing is scheduled.
        DismissController.getHandler(owner).postDelayed(new ConditionalFinishRunnable(this), 4500);
    }
}
