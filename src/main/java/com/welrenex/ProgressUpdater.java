/*
 * Runnable that sets the progress bar and shows the time as minutes:seconds with two-digit
 * seconds, so minutes 1 and seconds 5 display as "1:05".
 */
package com.welrenex;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ProgressUpdater implements Runnable {
    public final ViewOwner holder;

    public final int progress;
    public final int minutes;
    public final int seconds;

    @Override
    public void run() {
        holder.progressBar.setProgress(progress);
        holder.timeText.setText(String.format("%d:%02d", minutes, seconds));
    }
}
