/*
 * Parses a placement config from one JSON string into final fields, all set once in the
 * constructor and read back through plain getters. The ad sources come from the whole JSON through
 * AdSourceListConverter, and the settings come from named fields of the same text. A field the
 * server leaves out makes the constructor throw, so no half-filled report is built.
 */
package com.welrenex;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A placement's config as the SDK's server sends it: the ad sources ("types") and the settings.
 */
public class AdReport {

	public final Set<AdConfig2> adConfigs;
	public final String version;
	public final String mode;
	public final boolean enabled;
	public final int refreshInterval;
	public final int maxSize;
	public final int level;
	public final boolean active;
	public final String cdnUrl;
	public final String settings;
	public final boolean initialized;

	/** Reads the server's JSON; a missing field is a WrappedRuntimeException or EncodingException. */
	public AdReport(String json) throws EncodingException {
		// One wrapper reads all the scalar fields, while the ad sources are converted separately
		// from the same raw string.
		JsonObjectWrapper o = new JsonObjectWrapper(json);
		// LinkedHashSet keeps the converter's list order and drops entries that AdConfig2's equals
		// counts as duplicates, so a source listed twice appears once, at its first position.
		adConfigs = new LinkedHashSet<AdConfig2>(new AdSourceListConverter().convert(json));
		version = o.getString("version");
		mode = o.getString("mode");
		enabled = o.getBoolean("enabled");
		refreshInterval = o.getInt("refreshInterval");
		maxSize = o.getInt("maxSize");
		level = o.getInt("level");
		active = o.getBoolean("active");
		cdnUrl = o.getString("cdnUrl");
		settings = o.getString("settings");
		initialized = o.getBoolean("initialized");
	}

	public Set<AdConfig2> getAdConfigs() {
		return adConfigs;
	}

	public String getVersion() {
		return version;
	}

	public String getMode() {
		return mode;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getRefreshInterval() {
		return refreshInterval;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public int getLevel() {
		return level;
	}

	public boolean isActive() {
		return active;
	}

	public String getCdnUrl() {
		return cdnUrl;
	}

	public String getSettings() {
		return settings;
	}

	public boolean isInitialized() {
		return initialized;
	}
}
