/*
 * Named token with a non-negative float priority, ordered by ascending priority.
 */
package com.welrenex;

import java.io.Serializable;
import java.util.Locale;

public class WeightedEntry extends ConsumableToken implements Comparable<WeightedEntry>,Serializable{

	public final float priority;

	public static final long serialVersionUID = 0L;

	 public WeightedEntry(String name,float priority) {
		super(name);
		// Negative priorities are rejected at construction.
		Preconditions.checkIllegalArgument(priority >=0);
		this.priority = priority;
	}

	@Override
	public int compareTo(WeightedEntry that) {
		// Equal priorities compare as 0 whatever the names.
		return Double.compare(this.getPriority(),that.getPriority());
	}

	public float getPriority() {
		return priority;
	}

	@Override
	public String toString() {
		// %2f sets a minimum width of 2 with six decimals, so priority 1.5 prints as "1.500000:
		// name".
		return String.format(Locale.US,"%2f: %s",priority,name);
	}

}
