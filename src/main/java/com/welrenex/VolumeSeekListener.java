/*
 * Seek-bar listener that sets the music stream volume from user drags and runs player tasks on the
 * player's executor when touch tracking starts and stops.
 */
package com.welrenex;

import android.media.AudioManager;
import android.widget.SeekBar;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlayer owner;

    public final AudioManager audioManager;

    public VolumeSeekListener(VideoPlayer videoPlayer, android.media.AudioManager audioManager2) {
        owner = videoPlayer;
        audioManager = audioManager2;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int position, boolean fromUser) {
        // Only user-driven changes set volume; progress is read on a 0 to 100 scale, so with a
        // maximum of 15 and position 50, (int)(15 * 0.5) gives 7.
        if (fromUser) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (position / 100.0f)), 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
        // Touch start queues a no-op runnable, while touch stop queues the player's stop runnable
        // on the same executor.
        VideoPlayer.getExecutor(owner).execute(new NoOpRunnable(this));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        VideoPlayer.getExecutor(owner).execute(VideoPlayer.getStopRunnable(owner));
    }

}
