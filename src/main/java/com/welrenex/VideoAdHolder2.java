/*
 * Ad handle that only keeps a reference to the IronSourceAdProvider that made it.
 */
package com.welrenex;

public class VideoAdHolder2 implements AdHandle{

	public final IronSourceAdProvider holder;

	public VideoAdHolder2(IronSourceAdProvider holder) {
		this.holder = holder;
	}

}
