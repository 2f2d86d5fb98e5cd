/*
 * Polls the owner's ad video on the owner's handler and shows the close button once a playback
 * threshold is passed. After that the loop stops rescheduling itself.
 */
package com.welrenex;

import android.view.View;

public class CloseButtonLoop implements Runnable {

	public final View closeButton;
	public final CloseButtonHider2 owner;

	public CloseButtonLoop(final CloseButtonHider2 inOwner, final View inCloseButton) {
		owner = inOwner;
		closeButton = inCloseButton;
	}

	@Override
	public void run() {
		try {
			// Until the ad view exists, the loop checks again every 250 ms.
			if (owner.adView == null) {
				owner.handler.postDelayed(this, 250);
				return;
			}

			final double duration = owner.adView.getDuration();

			final int pos = owner.adView.getCurrentPosition();

			final double dpos = Double.valueOf(pos);

			final double per = dpos / duration;

			// In this branch, delaySeconds is compared with the played fraction, not with seconds.
			// For example, 3000 of 10000 ms gives 0.3. Passing 99%, or a negative duration, also
			// shows the button.
			if (!owner.closeEnabled) {

				final double percent = per;

				if (percent > owner.delaySeconds || percent > 0.99d || duration < 0) {
					closeButton.setVisibility(View.VISIBLE);
					return;
				}

				owner.handler.postDelayed(this, 100);

			} else {

				// Here the threshold is owner.scale in seconds of playback; for example, position
				// 4500 ms gives 4.5.
				final double currentSeconds = dpos / 1000d;

				if (currentSeconds > owner.scale || per > 0.99d || duration < 0) {
					closeButton.setVisibility(View.VISIBLE);
					return;
				}

				owner.handler.postDelayed(this, 100);

			}
		} catch (final Exception e) {
			CloseButtonHelper.getLogger().error("close button loop failed. ERROR: ", e);
		}
	}
}
