/*
 * One-shot attach listener: when the view reaches a window it asks the holder's ad manager, if
 * there is one, to show a loaded ad, then unregisters itself from the holder.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.android.WaitToShowViewHolder;

public class WaitToShowAttachListener implements View.OnAttachStateChangeListener {

    public final WaitToShowViewHolder holder;
    
 public WaitToShowAttachListener(WaitToShowViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
	public void onViewAttachedToWindow(View view) {
		if (WaitToShowViewHolder.getAdManager(holder) != null){
		    WaitToShowViewHolder.getLogger().debug("showing if loaded");
			WaitToShowViewHolder.getAdManager(holder).showIfLoaded();
		}
		// Removal happens even with no manager, so later attaches never retry the show.
		holder.removeOnAttachStateChangeListener(this);
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
	}

}
