/*
 * Picks an ad renderer by the integer render type fixed at construction. Before that, it adds a
 * rewarded-video completion URL to the response map when the response carries one, so render
 * changes the caller's map. Types 1 to 6 map to ORMMA, video, MRAID, plain WebView, ad controller
 * and video again, so types 2 and 6 build the same renderer. Any other value throws
 * RuntimeException.
 */
package com.welrenex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class RenderTypeDispatcher {

	public final DeviceInfo factory;
	public final int renderType;
	
	
	public RenderTypeDispatcher(DeviceInfo asdf, int renderType) {
		this.factory = asdf;
		this.renderType = renderType;
	}
	
	public AdRenderer render(Map<String, String> response, AdListener2 o2) throws AdException {
		applyRewardedVideoUrl(response);
		AdRenderer al;
		switch (renderType) {
			case 1:
				al = factory.createOrmmaRenderer(factory, response,o2);
				break;
			case 2:
				al = factory.createVideoRenderer(factory, response,o2);
				break;
			case 3:
				al = factory.createMraidRenderer(factory, response,o2);
				break;
			case 4:
				al = new WebViewRenderer(factory, response,o2);
				break;
			case 5:
				al = factory.createAdControllerRenderer(factory, response,o2);
				break;
			case 6:
				al = factory.createVideoRenderer(factory, response,o2);
				break;
			default:
				throw new RuntimeException("render type not useable" + renderType);
		}
		return al;
	}

	/**
	 * Appends fixed query parts to the completion header value; the first part starts with &, so
	 * the value is expected to already hold a query. Example: base?a=1, name Gold Coins and amount
	 * 5 give base?a=1&customer_id=&rcn=Gold+Coins&rca=5&nv=4.8.0&v=1.
	 */
	public final void applyRewardedVideoUrl(Map<String, String> response) {
		String completionUrl = response.get("RESPONSE_HEADER_x-rewarded-video-completion-url");
		// With no completion header, or an empty one, the map is left unchanged.
		if (completionUrl == null || completionUrl.isEmpty()) return;
		
		String currencyName = response.get("RESPONSE_HEADER_x-rewarded-video-currency-name");
		String currencyAmount = response.get("RESPONSE_HEADER_x-rewarded-video-currency-amount");
		
		StringBuilder url = new StringBuilder();
		url.append(completionUrl);
		url.append("&customer_id=");
		url.append("&rcn="); //reward currency name
		// A missing name or amount leaves its parameter empty instead of dropping it.
		if (currencyName != null) {
			try {
				url.append(URLEncoder.encode(currencyName, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		url.append("&rca="); // reward currency amount

		if (currencyAmount != null) {
			try {
				url.append(URLEncoder.encode(currencyAmount, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		url.append("&nv=");
		url.append("4.8.0");
		url.append("&v=");
		url.append("1");
		
		String rewardedVideoCompletionUrl = url.toString();
		response.put("REWARDED_VIDEO_COMPLETION_URL",rewardedVideoCompletionUrl);
	}
}
