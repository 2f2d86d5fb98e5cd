/*
 * Play callback for the imported video ad library that forwards start and end events to the
 * loader's listener, skipping them when the loader has no listener. Errors are ignored.
 */
package com.welrenex;

import com.vungle.warren.PlayAdCallback;

public class VungleAdCallback implements PlayAdCallback {
	
	public final VungleAdLoader owner;
	
	public VungleAdCallback(VungleAdLoader thiz) {
		owner=thiz;
	}


	@Override
	public void onError(String arg0, Throwable arg1) {

	}

	@Override
	public void onAdStart(String arg0) {
		if (VungleAdLoader.getListener(owner) != null) {
			VungleAdLoader.getListener(owner).adStarted();
		}
	}

	@Override
	public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
		if (VungleAdLoader.getListener(owner) != null) {
			if (isCTAClicked) {
				VungleAdLoader.getListener(owner).adClicked();
			}
			// A clicked ad reports the click first. The ended flag is true only when the ad
			// neither completed nor was clicked, so completed false and clicked false gives true.
			// Dismissal is reported after that.
			VungleAdLoader.getListener(owner).adEnded(!completed && !isCTAClicked);
			VungleAdLoader.getListener(owner).adDismissed();
		}
	}


}
