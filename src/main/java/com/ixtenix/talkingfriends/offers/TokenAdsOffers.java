/*
 * Offer provider that fetches TokenAds offers as XML over HTTP and turns them into Offer objects.
 * The constructor captures the WebView user agent on the UI thread, and getOffers sends it with
 * the ad or user ID, app ID and a mapped OS number. getOffers passes the response body to
 * parse010, which appends one Offer per complete offer element to the caller's list. Test mode
 * switches the app ID and routes point balances to the test app package.
 */
package com.ixtenix.talkingfriends.offers;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.Util;
import com.ixtenix.talkingfriends.ad.AdManager;
import com.ixtenix.talkingfriends.ad.AdParams;
import com.ixtenix.talkingfriends.ad.O7AdInfo;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class TokenAdsOffers extends OfferProvider {
	
	private static final String TAG = Logger.createTag(TokenAdsOffers.class);
	
	/**
	 * Stays null when WebView creation fails; getOffers then omits the userAgent parameter.
	 */
	private String userAgent;

	public TokenAdsOffers() {
		providerID = "tokenads";
		canPreload = true;
		
		// The monitor is held from before posting until wait() releases it, so the runnable cannot
		// notify before this thread waits.
		synchronized (this) {
			main.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					synchronized (TokenAdsOffers.this) {
						try {
							WebView webView = new WebView(main);
							userAgent = webView.getSettings().getUserAgentString();
						} catch(Exception e) {}
						
						// Notifies even when WebView creation threw, so the waiting constructor is
						// released either way.
						TokenAdsOffers.this.notify();
					}
				}
			});
	
			try {
				// Waiting here on the UI thread would block the only thread that can run the
				// notifying runnable.
				if (!Util.isUiThread()) {
					TokenAdsOffers.this.wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void setMinPoints(int minPoints) {
		// Pins the threshold to 1 whatever value is passed.
		this.minPoints = 1;
	}

	@Override
	protected void getOffers(String currencyImageUrl, List<Offer> offersList) {
		O7AdInfo adInfo = AdManager.getAdInfo(main);
		if (adInfo.canUse) {
		
			try {
				HttpClient client = new DefaultHttpClient();
				try {
					// TreeMap sorts keys in natural String order, uppercase first, so the query
					// reads UA, app_id, client_id, focus_cat, os, userAgent, uuid.
					Map<String, String> getParams = new TreeMap<String, String>();
					
					if (adInfo.ID != null) {
						getParams.put("client_id" /* uuid */, adInfo.ID);
						getParams.put("uuid", adInfo.ID);
					} else {
						getParams.put("client_id" /* uuid */, getUserID());
						getParams.put("uuid", getUserID());
					}
					
					getParams.put("UA", "2");
					
					if (!TextUtils.isEmpty(userAgent)) {
						getParams.put("userAgent", URLEncoder.encode(userAgent));
					}
					
					getParams.put("app_id", ((isInTestMode()) ? AdParams.TokenAds.testAppID : AdParams.TokenAds.appID));
					getParams.put("focus_cat", "4");
					
					int os = getTokenAdsOsVersion();
					if(os != -1) {
						getParams.put("os", "" + os);
					}
					
					StringBuilder sb = new StringBuilder();
					for (Map.Entry<String, String> getEntry : getParams.entrySet()) {
						sb.append(getEntry.getKey()).append("=").append(getEntry.getValue()).append("&");
					}
					// Drops the trailing '&'; the map is never empty because UA, app_id and
					// focus_cat are always put.
					sb.setLength(sb.length() - 1);
					
					String req = "http://offers.tokenads.com/show?style=xml&client_xml&" + sb;
					Logger.debug("==330==", "req = %s", req);
					HttpResponse res = client.execute(new HttpGet(req));
					
					StatusLine statusLine = res.getStatusLine();
					Logger.debug("==330==", "statusLine = %s", statusLine);
					int statusCode = statusLine.getStatusCode();
					if (statusCode != HttpStatus.SC_OK) {
						Logger.error("==330==", "status code is not 200, returning");
						return;
					}
					
					HttpEntity entity = res.getEntity();
					if (entity != null) {
						try {
							String s = EntityUtils.toString(entity, "UTF-8");
							Logger.debug("==330==", "s = %s", s);
							if (s != null) {
								parse010(s, offersList);
							}
						} finally {
							entity.consumeContent();
						}
					}
				} finally {
					// Runs on every exit path, including the early return on a non-200 status.
					client.getConnectionManager().shutdown();
				}
			} catch (IOException e) {
				Logger.error(TAG, "", e);
			}
		}
	}
	
	/**
	 * Keeps a stack of open tag names so each text node is matched to its innermost element,
	 * creating an Offer at each offer start tag and adding it at the end tag. Example: in
	 * <offer><title>A</title><tokens>x</tokens></offer>, "x" fails integer parsing, the offer
	 * becomes null and nothing is added. Any exception ends parsing and keeps offers already
	 * added.
	 */
	private void parse010(String xml, List<Offer> offersList) {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(new StringReader(xml));
			
			int eventType = xpp.getEventType();
			
			LinkedList<String> xmlTags = new LinkedList<String>();
			
			Offer offer = null;
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_DOCUMENT) {
					Logger.debug("==330==", "START_DOCUMENT");
				} else if (eventType == XmlPullParser.START_TAG) {
					Logger.debug("==330==", "START_TAG %s", xpp.getName());
					xmlTags.addLast(xpp.getName());
					
					if ("offer".equals(xpp.getName())) {
						offer = new Offer();
					}
				} else if (eventType == XmlPullParser.END_TAG) {
					Logger.debug("==330==", "END_TAG %s", xpp.getName());
					
					if ("offer".equals(xpp.getName())) {
						if (offer != null) offersList.add(offer);
						offer = null;
					}
					
					xmlTags.removeLast();
				} else if (eventType == XmlPullParser.TEXT) {
					Logger.debug("==330==", "TEXT %s", xpp.getText());
					
					// Text outside an offer, or after a bad tokens value, is ignored until the
					// next offer start tag.
					if (offer != null) {
						if ("url".equals(xmlTags.getLast())) {
							offer.setLink(xpp.getText());
						} else if ("sub2".equals(xmlTags.getLast())) {
							offer.setRequiredAction(xpp.getText());
						} else if ("bin".equals(xmlTags.getLast())) {
							offer.setThumb(xpp.getText());
						} else if ("title".equals(xmlTags.getLast())) {
							offer.setTitle(xpp.getText());
						} else if ("tokens".equals(xmlTags.getLast())) {
							try {
								offer.setPoints(Integer.parseInt(xpp.getText()));
							} catch (NumberFormatException e) {
								Logger.debug("==330==", "", e);
								offer = null;
							}
						}
					}
				}
				eventType = xpp.next();
			}
			Logger.debug("==330==", "END_DOCUMENT");
		} catch (Exception e) {
			Logger.debug("==330==", "", e);
		}
	}

	@Override
	public void startOffer(Offer offer) {
		super.startOffer(offer);
		
		// A failure to start the VIEW intent, such as no matching activity, is logged rather than
		// thrown.
		Uri uri = Uri.parse(offer.link);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			main.startActivity(intent);
		} catch (Exception e) {
			Logger.error("==330==", "startOffer TokenAds", e);
		}
	}

	@Override
	protected int getPoints() {
		
		if (isInTestMode()) {
			return getO7Points(getProviderID(), getUserID(), AdParams.TokenAds.testAppPackage);
		}
		
		return super.getPoints();
	}
	
	@Override
	public void spendPoints(int points) {
		
		// Outside test mode the superclass spends first; in both modes the cache is cleared and
		// the amount is also spent through spendO7Points for the test app package.
		if (!isInTestMode()) {
			super.spendPoints(points);
		}
		clearCache();
		spendO7Points(points, getProviderID(), getUserID(), AdParams.TokenAds.testAppPackage);
		
	}
	
	/**
	 * Maps the device API level to the TokenAds OS version number.
	 *
	 * @return Returns the mapped OS version integer value or -1 if OS version is not in supplied mapping.
	 */
	private int getTokenAdsOsVersion() {
		int api = android.os.Build.VERSION.SDK_INT;
		int version;

		// Example: SDK_INT 19 passes the first two bands and is below 21, giving 3; 22 gives 8, 23
		// and up give 10, and below 11 gives -1, which getOffers treats as omitting os.
		if (api < 11) {
			version = -1;
		} else if (api < 14){
			version = 2;
		} else if (api < 21) {
			version = 3;
		} else if (api < 23) {
			version = 8;
		} else {
			version = 10;
		}

		Logger.debug(TAG, "Using TokenAds OS mapping number: %s", version);
		
		return version;
	}

	/*
	 * @see com.ixtenix.talkingfriends.offers.OfferProvider#usePointsDivisor()
	 */
	@Override
	public boolean usePointsDivisor() {
		return false;
	}
}
