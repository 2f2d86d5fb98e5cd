/*
 * Runnable that starts the stored intent from the activity MraidInterface returns for the host
 * controller's context. The intent therefore launches in that activity's task.
 */
package com.welrenex;

import android.content.Intent;

import com.welrenex.imd.MraidInterface;

public class IntentLauncher implements Runnable {
	
	
	public final Intent intent;
	public final IntentOwner owner;
	
	public IntentLauncher(final IntentOwner ownerIn,final Intent intentIn) {
		owner=ownerIn;
		intent=intentIn;
	}

	@Override
	public void run() {
		MraidInterface.getActivity(owner.host.controller.context).startActivity(intent);
	}

}
