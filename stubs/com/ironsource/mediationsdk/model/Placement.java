// Stand-in for the ironSource SDK: the placement a rewarded event names.
package com.ironsource.mediationsdk.model;

public class Placement {
	final String name;

	public Placement(String name) {
		this.name = name;
	}

	public String getPlacementName() {
		return name;
	}
}
