/*
 * Click handler that reports an ad click once, then opens the controller's URL in an outside app
 * with ACTION_VIEW, trying up to three intents before giving up.
 */
package com.welrenex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ExternalIntentClickListener implements View.OnClickListener {

	public final AdController controller;
	public boolean clicked;
	
	public ExternalIntentClickListener(AdController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		// After the first tap the flag stays set, so adClicked and markClicked run once per
		// listener and later taps do nothing.
		if (!clicked) {
			clicked = true;
			AdController.getCallback(controller).adClicked();
			AdController.markClicked(controller);
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setData(Uri.parse(AdController.getUrl(controller)));
				AdController.getActivity(controller).startActivity(intent);
			} catch (Exception e) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(AdController.getUrl(controller)));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					AdController.getActivity(controller).startActivity(intent);
				} catch (Exception e1) {
					// Fall back to the web version of a store link
					if (AdController.getUrl(controller).contains("market://")) {
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
									AdController.getUrl(controller).replace("market://",
											"https://")));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							AdController.getActivity(controller).startActivity(intent);
						} catch (Exception e2) {
							AdController.getLogger().e("ERROR", e2);
						}
					}
				}
			}
		}

	}

}
