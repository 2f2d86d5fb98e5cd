/*
 * Runnable that reads the overlay loader's result as a BitmapDrawableHolder and posts a
 * CloseDrawableSetter with it to the overlay's UI handler. If the read throws EncodingException,
 * it logs the error and posts nothing.
 */
package com.welrenex;

public class OverlayCloseInflater implements Runnable {

	public final OverlayAdView overlay;
	
	public OverlayCloseInflater(OverlayAdView o){
		overlay = o;
	}
	
	@Override
	public void run() {
		
		try{
			BitmapDrawableHolder bitmap = (BitmapDrawableHolder) OverlayAdView.getAdLoader(overlay).htmlLoader.get();
			OverlayAdView.getUiHandler(overlay).post(
					new CloseDrawableSetter(this, bitmap));
		} catch (EncodingException e) {
			OverlayAdView.getLogger().error(
					"<EmptyOverlayInflator><" + 1 + ">, couldn't load close",
					e);
		}
	}
}
