/*
 * Runnable that pauses the player that VideoPlayer.getPlayer returns for the wrapped VideoPlayer,
 * looked up when run.
 */
package com.welrenex;

public class PausePlayerTask implements Runnable {
    public final VideoPlayer player;

    public PausePlayerTask(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        VideoPlayer.getPlayer(player).pause();
    }
}
