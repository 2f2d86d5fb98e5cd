package com.welrenex;

import android.view.View;

public class CloseButtonLoop implements Runnable {

	public final View closeButton;
	public final CloseButtonState owner;

	public CloseButtonLoop(final CloseButtonState inOwner, final View inCloseButton) {
		owner = inOwner;
		closeButton = inCloseButton;
	}

	@Override
	public void run() {
		try {
			// Polls every 250 ms until a player exists.
			if (owner.player == null) {
				owner.handler.postDelayed(this, 250);
				return;
			}

			final double duration = owner.player.getDuration();

			final int pos = owner.player.getCurrentPosition();

			final double dpos = Double.valueOf(pos);

			final double per = dpos / duration;

			if (!owner.useSeconds) {

				final double percent = per;

				// Shows the button past the threshold, past 99% played, or when duration is
				// negative. For example, 15000 of 30000 ms gives 0.5. Otherwise it polls again in
				// 100 ms.
				if (percent > owner.closeAfterPercent || percent > 0.99d || duration < 0) {
					closeButton.setVisibility(View.VISIBLE);
					return;
				}

				owner.handler.postDelayed(this, 100);

			} else {

				final double currentSeconds = dpos / 1000d;

				if (currentSeconds > owner.closeAfterSeconds || per > 0.99d || duration < 0) {
					closeButton.setVisibility(View.VISIBLE);
					return;
				}

				owner.handler.postDelayed(this, 100);

			}
		} catch (final Exception e) {
			// Any exception stops polling without showing the button.
			CloseButtonHelper.getLogger().error("close button loop failed. ERROR: ", e);
		}
	}
}
