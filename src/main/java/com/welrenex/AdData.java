/*
 * Reads a video ad's URLs out of a string config map, all at once in the constructor. Three single
 * URLs are copied directly into fields, and six tracking sets are filled through
 * TrackingUrlLists.addTrackUrls, which splits values holding several URLs. The getters return the
 * same live sets, so a caller that modifies one changes this object's state. Every parsed value is
 * then logged at debug level.
 */
package com.welrenex;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class AdData {

	/**
	 * This logger is registered under VideoAdController, the video ad these URLs are read for.
	 */
	public static final Logger2 logger = LoggerFactory.getLogger(VideoAdController.class);
	/**
	 * Holds the caller's map itself; changes made to it later are not re-parsed into the URL
	 * fields.
	 */
	public final Map<String, String> config;
	public String clickDestinationUrl, mediaFileUrl, imageUrl;
	/**
	 * HashSets, so a URL repeated across the delimited parts of one key is stored once, and
	 * iteration does not follow config order.
	 */
	public Collection<String> trackingUrls25 = new HashSet<String>(), trackingUrls50 = new HashSet<String>();
	public Collection<String> trackingUrls75 = new HashSet<String>(), trackingUrls100 = new HashSet<String>();
	public Collection<String> impUrls = new HashSet<String>();
	public Collection<String> clickUrls = new HashSet<String>();

	public AdData(Map<String, String> configMap) {

		config = configMap;
		// A missing key leaves the field null, and the getter passes that null through.
		setClickDestinationUrl(config.get("video_clk_destination_url"));
		setMediaFileUrl(config.get("video_src_url"));
		setImageUrl(config.get("video_img_url_landscape"));

		// A missing key adds nothing, leaving the set empty rather than null.
		TrackingUrlLists.addTrackUrls(config, "video_imp_url", impUrls);
		TrackingUrlLists.addTrackUrls(config, "video_evt_url_prog_25", trackingUrls25);
		TrackingUrlLists.addTrackUrls(config, "video_evt_url_prog_50", trackingUrls50);
		TrackingUrlLists.addTrackUrls(config, "video_evt_url_prog_75", trackingUrls75);
		// The end-of-video event fills the 100 percent set.
		TrackingUrlLists.addTrackUrls(config, "video_evt_url_end", trackingUrls100);
		TrackingUrlLists.addTrackUrls(config, "video_clk_url", clickUrls);

		logger.debug("leadbolt url config.getImpTrackURL() = " + getImpUrls());
		logger.debug("leadbolt url config.getClickURL() = " + getClickUrls());
		logger.debug("leadbolt url config.getMediaFileURL() = " + getMediaFileUrl());
		logger.debug("leadbolt url config.getImgURL() = " + getImageUrl());
		logger.debug("leadbolt url config.getTrackingURL25() = " + getTrackingUrls25());
		logger.debug("leadbolt url config.getTrackingURL50() = " + getTrackingUrls50());
		logger.debug("leadbolt url config.getTrackingURL75() = " + getTrackingUrls75());
		logger.debug("leadbolt url config.getTrackingURL100() = " + getTrackingUrls100());
	}

	public String getClickDestinationUrl() {
		return clickDestinationUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Collection<String> getImpUrls() {
		return impUrls;
	}

	public String getMediaFileUrl() {
		return mediaFileUrl;
	}

	public Collection<String> getTrackingUrls100() {
		return trackingUrls100;
	}

	public Collection<String> getTrackingUrls25() {
		return trackingUrls25;
	}

	public Collection<String> getTrackingUrls50() {
		return trackingUrls50;
	}

	public Collection<String> getTrackingUrls75() {
		return trackingUrls75;
	}

	public void setClickDestinationUrl(String clickDestinationUrl) {

		this.clickDestinationUrl = clickDestinationUrl;
	}

	public Collection<String> getClickUrls() {
		return clickUrls;
	}

	public void setMediaFileUrl(String mediaFileUrl) {
		this.mediaFileUrl = mediaFileUrl;
	}

}
