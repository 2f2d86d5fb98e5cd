package com.welrenex;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Picks which chance applies to a config: its first chance until it has once been skipped, its
 * second chance after that.
 */
public class FrequencyCapper {

	public enum CapMode {
		FIRST_POSSIBILITY, SUBSEQUENT_POSSIBILITY
	}

	public final Set<AdConfig2> skipped = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<AdConfig2, Boolean>()));

	public CapMode getCapMode(AdConfig2 config) {
		return skipped.contains(config) ? CapMode.SUBSEQUENT_POSSIBILITY : CapMode.FIRST_POSSIBILITY;
	}

	public void recordSkip(AdConfig2 config) {
		skipped.add(config);
	}
}
