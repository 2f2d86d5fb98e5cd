/*
 * Turns VAST XML into a VastModel by going from the given body through each Wrapper's VASTAdTagURI
 * until an ad without a Wrapper child is reached. Trackers and verifications add up in one model
 * and one JSON array across all levels, while media, click-through and companion are read only
 * from that last ad. Among the DOM helpers, child looks at direct children only, first and all
 * search every descendant, and text trims and turns empty text into null.
 */
package com.welrenex;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads a VAST document into a VastModel. A Wrapper's VASTAdTagURI is fetched and read in turn (up
 * to MAX_WRAPPERS deep); the trackers of every level are kept, the media and click-through come
 * from the InLine ad.
 */
public class VastParser {
	public static final Logger2 logger = LoggerFactory.getLogger(VastParser.class);
	public static final int MAX_WRAPPERS = 5;

	public VastParser(Context context) {
	}

	/**
	 * Null when the body, or a wrapped document, is not VAST with an ad, or a wrapper can't be
	 * fetched.
	 */
	public VastModel parse(String body, Map<String, String> params) {
		VastModel model = new VastModel();
		JSONArray verifications = new JSONArray();
		try {
			String xml = body;
			// Depth runs from 0 to MAX_WRAPPERS, so at most six documents are parsed: the body
			// plus five fetched ones. If the sixth is still a wrapper, its target is fetched but
			// never parsed, and null is returned.
			for (int depth = 0; depth <= MAX_WRAPPERS; depth++) {
				Element ad = firstAd(xml);
				if (ad == null) {
					return null;
				}
				// Trackers are read before the wrapper check, so the impressions and events of
				// every level add up in the model.
				readTrackers(ad, model, verifications);
				Element wrapper = child(ad, "Wrapper");
				if (wrapper == null) {
					readInline(ad, model);
					// An empty array is stored as null, not as an empty JSON array.
					model.verifications = verifications.length() == 0 ? null : verifications.toString();
					return model;
				}
				String next = text(first(wrapper, "VASTAdTagURI"));
				logger.debug("VAST wrapper, fetching " + next);
				xml = TrackingClient.fetchUrl(next);
			}
			logger.debug("VAST wrappers deeper than " + MAX_WRAPPERS);
		} catch (Exception e) {
			logger.error("ERROR parsing VAST", e);
		}
		return null;
	}

	public static Element firstAd(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setExpandEntityReferences(false);
		// The body is trimmed because an XML declaration must come first, then parsed from its
		// UTF-8 bytes.
		Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.trim().getBytes("UTF-8")));
		if (!"VAST".equals(doc.getDocumentElement().getTagName())) {
			return null;
		}
		// Only the first Ad anywhere under the root is used; any others are ignored.
		return first(doc.getDocumentElement(), "Ad");
	}

	public static void readTrackers(Element ad, VastModel model, JSONArray verifications) throws Exception {
		for (Element e : all(ad, "Impression")) {
			add(model.impressionUrls, text(e));
		}
		for (Element e : all(ad, "Tracking")) {
			// A Tracking element whose grandparent is Verification belongs to verification, not
			// playback: only its verificationNotExecuted url is kept, and it never reaches
			// readTracking.
			if (e.getParentNode().getParentNode() != null && "Verification".equals(e.getParentNode().getParentNode().getNodeName())) {
				if ("verificationNotExecuted".equals(e.getAttribute("event"))) {
					add(model.notExecutedTrackers, text(e));
				}
				continue;
			}
			readTracking(e.getAttribute("event"), e.getAttribute("offset"), text(e), model);
		}
		for (Element e : all(ad, "Verification")) {
			// A Verification without JavaScriptResource text adds nothing; a missing vendor
			// attribute comes out as an empty string.
			String url = text(first(e, "JavaScriptResource"));
			if (url != null) {
				verifications.put(new JSONObject().put("vendorKey", e.getAttribute("vendor")).put("verificationUrl", url)
						.put("parameters", text(first(e, "VerificationParameters"))));
			}
		}
	}

	public static void readTracking(String event, String offset, String url, VastModel model) {
		if (url == null) {
			return;
		}
		// Named events map to fixed points: start to 0 ms and the quartiles to 0.25, 0.5 and 0.75.
		// Complete and close urls go to their own lists, and unknown events are dropped.
		if ("start".equals(event)) {
			model.progressEvents.add(new ProgressEvent(url, 0));
		} else if ("firstQuartile".equals(event)) {
			model.percentageEvents.add(new PercentageEvent(url, 0.25f));
		} else if ("midpoint".equals(event)) {
			model.percentageEvents.add(new PercentageEvent(url, 0.5f));
		} else if ("thirdQuartile".equals(event)) {
			model.percentageEvents.add(new PercentageEvent(url, 0.75f));
		} else if ("complete".equals(event)) {
			model.completionUrls.add(url);
		} else if ("close".equals(event) || "closeLinear".equals(event)) {
			model.closeUrls.add(url);
		} else if ("progress".equals(event) && offset != null) {
			// An offset such as "10%" becomes 0.1; any other offset is read as a clock time. A
			// malformed offset throws NumberFormatException, which ends the whole parse with null.
			if (offset.endsWith("%")) {
				model.percentageEvents.add(new PercentageEvent(url, Float.parseFloat(offset.substring(0, offset.length() - 1)) / 100f));
			} else {
				model.progressEvents.add(new ProgressEvent(url, toMillis(offset)));
			}
		}
	}

	/** HH:MM:SS or HH:MM:SS.mmm. */
	public static int toMillis(String time) {
		// Each colon-separated part multiplies the running total by 60 before it is added, so
		// "01:02:03.5" gives (1*60+2)*60+3.5 = 3723.5 s, or 3723500 ms; a bare "30" gives 30000.
		String[] parts = time.trim().split(":");
		double seconds = 0;
		for (String part : parts) {
			seconds = seconds * 60 + Double.parseDouble(part);
		}
		return (int) Math.round(seconds * 1000);
	}

	public static void readInline(Element ad, VastModel model) {
		model.clickThroughUrl = text(first(ad, "ClickThrough"));
		List<String> streams = new ArrayList<String>();
		for (Element media : all(ad, "MediaFile")) {
			String url = text(media);
			String type = media.getAttribute("type");
			// A media file counts only if it has text and its type is empty or starts with video/.
			if (url == null || !(type.isEmpty() || type.startsWith("video/"))) {
				continue;
			}
			// Streaming files are collected in document order; of the others, only the first
			// becomes redirectUrl.
			if ("streaming".equals(media.getAttribute("delivery"))) {
				streams.add(url);
			} else if (model.redirectUrl == null) {
				model.redirectUrl = url;
			}
		}
		// The first stream is played and the second kept as a fallback; any further streams are
		// dropped.
		model.adUrl = streams.isEmpty() ? null : streams.get(0);
		model.fallbackUrl = streams.size() < 2 ? null : streams.get(1);
		// Only the first Companion is read.
		Element companion = first(ad, "Companion");
		if (companion != null) {
			String html = text(first(companion, "HTMLResource"));
			String url = text(first(companion, "StaticResource"));
			// StaticResource wins over IFrameResource. When either gives a url, the first
			// constructor argument is true and the url is the content; otherwise the HTML is.
			if (url == null) {
				url = text(first(companion, "IFrameResource"));
			}
			ArrayList<String> clicks = new ArrayList<String>();
			for (Element e : all(companion, "CompanionClickTracking")) {
				add(clicks, text(e));
			}
			// A companion with click trackers but no resource builds no companion ad.
			if (url != null || html != null) {
				model.companionAd = new AdFormatSpec(url != null, size(companion, "width"), size(companion, "height"),
						url != null ? url : html, text(first(companion, "CompanionClickThrough")), clicks);
			}
		}
	}

	public static Integer size(Element e, String name) {
		try {
			// A missing attribute is an empty string, which fails to parse, so size returns null;
			// so does a value such as "100.5".
			return Integer.valueOf(e.getAttribute(name).trim());
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	public static void add(List<String> list, String url) {
		if (url != null) {
			list.add(url);
		}
	}

	public static Element child(Element parent, String name) {
		// Unlike first and all, this checks direct children only, so an element of the same name
		// deeper in the ad doesn't count.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(n.getNodeName())) {
				return (Element) n;
			}
		}
		return null;
	}

	public static Element first(Element parent, String name) {
		NodeList list = parent.getElementsByTagName(name);
		return list.getLength() == 0 ? null : (Element) list.item(0);
	}

	public static List<Element> all(Element parent, String name) {
		NodeList list = parent.getElementsByTagName(name);
		List<Element> elements = new ArrayList<Element>();
		for (int i = 0; i < list.getLength(); i++) {
			elements.add((Element) list.item(i));
		}
		return elements;
	}

	/** The trimmed text (CDATA included), or null when empty. */
	public static String text(Element e) {
		if (e == null) {
			return null;
		}
		String s = e.getTextContent().trim();
		return s.isEmpty() ? null : s;
	}
}
