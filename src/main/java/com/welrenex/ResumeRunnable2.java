/*
 * Resumes the holder's first object, then notifies its second that resuming happened, in that
 * order.
 */
package com.welrenex;

public class ResumeRunnable2 implements Runnable {
    public final AdLifecycleHolder holder;

    @Override
    public void run() {
        this.holder.first.resume();
        this.holder.second.onResumed();
    }

    public ResumeRunnable2(AdLifecycleHolder adLifecycleHolder) {
        this.holder = adLifecycleHolder;
    }
}
