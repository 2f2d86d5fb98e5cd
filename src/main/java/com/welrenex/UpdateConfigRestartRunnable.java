/*
 * Waits two minutes on the thread that runs it. Then it restarts the configuration update job pool
 * of the owner's parent, passing false.
 */
package com.welrenex;

public class UpdateConfigRestartRunnable implements Runnable {

    public UpdateConfigRestartRunnable(ConfigUpdater owner) {

        this.owner = owner;
    }

    public final ConfigUpdater owner;

    @Override
    public void run() {

        try {
            // 120000 ms is two minutes. An interrupt only logs and cuts the wait short; the
            // restart below still runs.
            Thread.sleep(120000);
        } catch (InterruptedException e) {
            PostitialConfigLoader2.getLogger().error("<UpdateConfigRunnerFactory><1>, ERROR:", e);
        }

        PostitialConfigLoader2.getLogger().error("Restarting update config job pool.");
        PostitialConfigLoader2.configOf(owner.parent).restart(false);

    }
}
