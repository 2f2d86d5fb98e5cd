/*
 * Adapts an AdRenderer to AbstractParamsAd by passing onRequest and onReady straight to the
 * renderer.
 */
package com.welrenex;

import java.util.Map;

public class AdViewListener extends AbstractParamsAd {
	
	public static final Logger2 log = LoggerFactory.getLogger(AdViewListener.class);
	
	public AdRenderer listener;
	
	public AdViewListener(AdRenderer listener, Map<String, String> params) {
		super(params);
		
		this.listener = listener;
		
	}

	@Override
	public void onRequest(AdDisplay display) throws HighlanderException {

		// Any Throwable from the renderer, errors included, is wrapped in HighlanderException, so
		// callers see a single checked type.
		try{
			listener.onRequest(display);
		}catch(Throwable t){
			throw new HighlanderException("ERROR:",t);
		}
		
	}

	
	@Override
	public void onReady() {
		log.info("ad view shown " + listener);
		listener.onReady();
	}

}
