/*
 * Ad handle that only keeps a reference to the MobfoxAdProvider that made it.
 */
package com.welrenex;

public class InterstitialAdHolder2 implements AdHandle{

	public final MobfoxAdProvider holder;

	public InterstitialAdHolder2(MobfoxAdProvider holder) {
		this.holder = holder;
	}

}
