package com.welrenex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A VAST ad as VastParser reads it: the media to play, its click-through, and the trackers of the
 * inline ad and of every wrapper that led to it.
 */
public class VastModel {
	public String redirectUrl;
	public String adUrl;
	public String fallbackUrl;
	public String clickThroughUrl;
	public String verifications;
	public AdFormatSpec companionAd;
	public final List<String> impressionUrls = new ArrayList<String>();
	public final List<String> completionUrls = new ArrayList<String>();
	public final List<String> closeUrls = new ArrayList<String>();
	public final List<String> notExecutedTrackers = new ArrayList<String>();
	public final ArrayList<ProgressEvent> progressEvents = new ArrayList<ProgressEvent>();
	public final ArrayList<PercentageEvent> percentageEvents = new ArrayList<PercentageEvent>();

	/** The progressive media file, cached before it plays. */
	public String getRedirectUrl() {
		return redirectUrl;
	}

	/** The first streaming media file, played from its URL. */
	public String getAdUrl() {
		return adUrl;
	}

	public String getFallbackUrl() {
		return fallbackUrl;
	}

	/** The click-through URL; the video's ClickListener opens it. */
	public String getTag() {
		return clickThroughUrl;
	}

	public String getClickThroughUrl() {
		return clickThroughUrl;
	}

	public Collection<String> getImpressionUrls() {
		return impressionUrls;
	}

	public Collection<String> getCompletionUrl() {
		return completionUrls;
	}

	/** The close trackers. */
	public Collection<String> getUrls() {
		return closeUrls;
	}

	public List<String> getNotExecutedTrackers() {
		return notExecutedTrackers;
	}

	public ArrayList<ProgressEvent> getProgressEvents() {
		return progressEvents;
	}

	public ArrayList<PercentageEvent> getPercentageEvents() {
		return percentageEvents;
	}

	/** The verifications as VerificationParser reads them (a JSON array), or null. */
	public String getVerifications() {
		return verifications;
	}

	public AdFormatSpec getCompanionAd() {
		return companionAd;
	}
}
