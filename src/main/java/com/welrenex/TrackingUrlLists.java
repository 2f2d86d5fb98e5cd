/*
 * Collects five kinds of tracking URLs from a string config map: impression, click, close,
 * complete and start. For each kind, a USE_LIST_FOR_* flag picks an ArrayList, which keeps
 * duplicates and order, or by default a HashSet, which drops duplicates. All keys for that kind
 * are then merged into the chosen collection. The static addTrackUrls does the per-key parsing and
 * is also used by AdData.
 */
package com.welrenex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class TrackingUrlLists {
	public static final Logger2 logger = LoggerFactory.getLogger(TrackingUrlLists.class);

	public Collection<String> impUrls;
	public Collection<String> clickUrls;
	public Collection<String> closeUrls;
	public Collection<String> completeUrls;
	public Collection<String> startUrls;

	
	public TrackingUrlLists(Map<String, String> config) {
		this.populate(config);
	}
	
	public void populate(Map<String, String> config) {
		// Only the text true, in any letter case, selects a list; a missing key or any other value
		// gives a set.
		if ("true".equalsIgnoreCase(config.get("USE_LIST_FOR_IMP"))) {
			impUrls = new ArrayList<String>();
		} else {
			impUrls = new HashSet<String>();
		}
		if ("true".equalsIgnoreCase(config.get("USE_LIST_FOR_CLICKS"))) {
			clickUrls = new ArrayList<String>();
		} else {
			clickUrls = new HashSet<String>();
		}
		if ("true".equalsIgnoreCase(config.get("USE_LIST_FOR_CLOSE"))) {
			closeUrls = new ArrayList<String>();
		} else {
			closeUrls = new HashSet<String>();
		}
		if ("true".equalsIgnoreCase(config.get("USE_LIST_FOR_COMPLETE"))) {
			completeUrls = new ArrayList<String>();
		} else {
			completeUrls = new HashSet<String>();
		}
		if ("true".equalsIgnoreCase(config.get("USE_LIST_FOR_START"))) {
			startUrls = new ArrayList<String>();
		} else {
			startUrls = new HashSet<String>();
		}
		
		// Five impression keys feed one collection, so with a set the same URL under IMP_URL and
		// IMP_URL2 is kept once.
		addTrackUrls(config, "IMP_URL", impUrls);
		addTrackUrls(config, "IMP_URL2", impUrls);
		addTrackUrls(config, "IMP_URL3", impUrls);
		addTrackUrls(config, "IMP_URL4", impUrls);
		addTrackUrls(config, "IMPRESSION_URLS", impUrls);
		
		addTrackUrls(config, "CLICK_URL", clickUrls);
		addTrackUrls(config, "CLICK_URL2", clickUrls);
		addTrackUrls(config, "CLICK_URL3", clickUrls);
		addTrackUrls(config, "CLICK_URL4", clickUrls);
		addTrackUrls(config, "CLICK_URLS", clickUrls);
		
		// Close, complete and start each read a single key.
		addTrackUrls(config, "CLOSE_URLS", closeUrls);
		addTrackUrls(config, "COMPLETE_URLS", completeUrls);
		addTrackUrls(config, "START_URLS", startUrls);
	}
	
	public Collection<String> getCloseUrls() {
		return closeUrls;
	}

	public Collection<String> getCompleteUrls() {
		return completeUrls;
	}

	public Collection<String> getImpUrls() {
		return impUrls;
	}

	public Collection<String> getStartUrls() {
		return startUrls;
	}

	public Collection<String> getClickUrls() {
		return clickUrls;
	}

	/**
	 * Appends the URLs found under key to destColl, and a missing key adds nothing. A value
	 * containing __DELIMITER__ is split there, so a__DELIMITER__b gives a and b. Every backslash
	 * is removed from each part.
	 */
	public static void addTrackUrls(Map<String, String> conf, String key, Collection<String> destColl) {
		String trackUrl = conf.get(key);
		logger.log("AdSDK", "trackUrl = " + trackUrl);
		if (trackUrl != null) {
			if (trackUrl.contains("__DELIMITER__")) {
				String [] trackingUrls = trackUrl.split("__DELIMITER__");
				// split drops trailing empty parts, so a value made only of delimiters yields a
				// zero-length array; a leading delimiter still yields an empty first part, which
				// is added.
				if (trackingUrls.length > 0) {
					for (String url: trackingUrls) {
						logger.log("AdSDK", "tracking urls size = " + trackingUrls.length + ", url = " + url);
						String resultUrl = url.replaceAll("\\\\", "");
						destColl.add(resultUrl);
					}
				}
			} else {
				trackUrl = trackUrl.replaceAll("\\\\", "");
				destColl.add(trackUrl);
			}
		}
	}
	
}
