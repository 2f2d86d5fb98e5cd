/*
 * Injects a script into the MRAID ad's web view that adds an 'ended' listener to each video
 * element calling the page's MraidInterface bridge. Only video elements already in the document
 * when the script runs get the listener.
 */
package com.welrenex;

/**
 * Has the MRAID page tell MraidInterface when its video ends.
 */
public class VideoDoneScriptInjector implements Runnable {

	public static final String VIDEO_DONE_JS = "(function(){var v=document.getElementsByTagName('video');"
			+ "for(var i=0;i<v.length;i++){v[i].addEventListener('ended',function(){window.MraidInterface.videoDone();});}})()";

	public final MraidAd owner;

	public VideoDoneScriptInjector(MraidAd owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		JavascriptInjector.inject(VIDEO_DONE_JS, MraidAd.getWebView(owner));
	}
}
