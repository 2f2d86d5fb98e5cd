package com.welrenex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One ad source of a placement, as the server sends it: the network (source type), its params,
 * its group and priority in the waterfall, its ad types in order, and its chances of being tried.
 */
public class AdConfig2 implements Serializable {

	public static final long serialVersionUID = 1L;

	public final int sourceTypeId;
	public final int partnerAdSourceId;
	public final String params;
	public final int priority;
	public final int refreshInterval;
	public final List<Integer> adTypePriority;
	public final int triggerId;
	public final int firstPercentage;
	public final int subsequentPercentage;
	public final boolean kitkatRMEnable;
	public final int groupId;
	public final int groupWeight;

	public AdConfig2(int sourceTypeId, int partnerAdSourceId, String params, int priority, int refreshInterval,
			List<Integer> adTypePriority, int triggerId, int firstPercentage, int subsequentPercentage,
			boolean kitkatRMEnable, int groupId, int groupWeight) {
		this.sourceTypeId = sourceTypeId;
		this.partnerAdSourceId = partnerAdSourceId;
		this.params = params;
		this.priority = priority;
		this.refreshInterval = refreshInterval;
		this.adTypePriority = adTypePriority;
		this.triggerId = triggerId;
		this.firstPercentage = firstPercentage;
		this.subsequentPercentage = subsequentPercentage;
		this.kitkatRMEnable = kitkatRMEnable;
		this.groupId = groupId;
		this.groupWeight = groupWeight;
	}

	public int getSourceTypeId() {
		return sourceTypeId;
	}

	/** The partner ad source id. */
	public int getId() {
		return partnerAdSourceId;
	}

	/** The network's settings, "key=value" pairs separated by ';'. */
	public String getParams() {
		return params;
	}

	public int getPriority() {
		return priority;
	}

	/** Seconds after which a loaded ad of this source is refreshed. */
	public int getRefreshInterval() {
		return refreshInterval;
	}

	/** The ad types to try, in order; a copy the caller may consume. */
	public List<Integer> getPriorities() {
		return new ArrayList<>(adTypePriority);
	}

	public int getTriggerId() {
		return triggerId;
	}

	/** The chance, in percent, of being tried while the source has not been skipped yet. */
	public int getFirstPercentage() {
		return firstPercentage;
	}

	/** The chance, in percent, of being tried once it has been skipped. */
	public int getSubsequentPercentage() {
		return subsequentPercentage;
	}

	public boolean isKitkatRMEnable() {
		return kitkatRMEnable;
	}

	public int getGroup() {
		return groupId;
	}

	public int getGroupWeight() {
		return groupWeight;
	}
}
