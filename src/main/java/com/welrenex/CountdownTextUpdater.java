/*
 * Runnable that writes minutes and seconds into the label's text view, padding the seconds to two
 * digits. For example, 3 and 7 show as 3:07.
 */
package com.welrenex;

public class CountdownTextUpdater implements Runnable {
	public final SeekBarListener label;
	public final int minutes;
	public final int seconds;

	public CountdownTextUpdater(SeekBarListener label, int minutes, int seconds) {
		this.label = label;
		this.minutes = minutes;
		this.seconds = seconds;
	}
	
	@Override
	public void run() {
		label.timeLabel.setText(String.format("%d:%02d", minutes, seconds));
	}
}
