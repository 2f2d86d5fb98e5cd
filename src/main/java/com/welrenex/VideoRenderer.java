package com.welrenex;

/**
 * Render types 2 and 6 (VAST, a VastAdController) and 5 (a video URL, a VideoAdController): the
 * controller renders on request and learns when its view is shown.
 */
public class VideoRenderer implements AdRenderer {
	public final AdParams ad;

	public VideoRenderer(AdParams ad) {
		this.ad = ad;
	}

	@Override
	public void onRequest(AdDisplay display) throws HighlanderException {
		try {
			ad.render(display);
		} catch (HighlanderException e) {
			throw e;
		} catch (AdException e) {
			throw new HighlanderException(e.getMessage(), e);
		}
	}

	@Override
	public void onReady() {
		ad.destroy();
	}
}
