/*
 * Runnable that calls adDismissed on the listener that AdEventDispatcher returns for the host's
 * owner.
 */
package com.welrenex;

public class AdDismissNotifier3 implements Runnable{
		public final AdStateListener3 owner;

		public AdDismissNotifier3(AdStateListener3 adStateListener3) {
			this.owner=adStateListener3;
		}

		@Override
		public void run() {
				AdEventDispatcher.getListener(owner.host.owner).adDismissed();
		}
	}
