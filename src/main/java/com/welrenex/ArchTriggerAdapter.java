/*
 * Maps the three AdCallbacks events onto static ArchTrigger actions for its owner: ready starts
 * determining, closed means no show, and an error shows the owner's postitial.
 */
package com.welrenex;

import com.welrenex.android.postitial.WelreNexPostitial;

import java.lang.ref.WeakReference;

public class ArchTriggerAdapter implements AdCallbacks {
	
	public final ArchTrigger owner;
	
	public ArchTriggerAdapter(final ArchTrigger owner) {
		this.owner = owner;
	}

	@Override
	public void onReady() {
		ArchTrigger.getLogger().debug("archTrigger triggerDetermining");
		ArchTrigger.triggerDetermining(owner);
	}

	@Override
	public void onClosed() {
		ArchTrigger.getLogger().debug("archTrigger triggerNoShow");
		ArchTrigger.triggerNoShow(owner);
	}

	@Override
	public void onError() {
		ArchTrigger.getLogger().debug("archTrigger triggerShow");
		// The postitial is held weakly, so the reference or its target may be null; the reference
		// is cleared only after onTriggerShow runs, so a later error does nothing.
		final WeakReference<WelreNexPostitial> wrp = ArchTrigger.getPostitialRef(owner);
		if(wrp != null) {
			WelreNexPostitial qp = wrp.get();
			if(qp != null) {
				qp.onTriggerShow();
				ArchTrigger.setPostitialRef(owner, null);
			}
		}
	}

}
