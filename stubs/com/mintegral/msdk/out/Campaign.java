// Stand-in for a Mintegral campaign: the texts and images of one placeholder native ad.
package com.mintegral.msdk.out;

public class Campaign {

	private final String unitId;

	Campaign(String unitId) {
		this.unitId = unitId;
	}

	public String getAppName() {
		return "Mintegral ad " + unitId;
	}

	public String getAppDesc() {
		return "A placeholder ad";
	}

	public String getAdCall() {
		return "Install";
	}

	public String getIconUrl() {
		return "android.resource://android/" + android.R.drawable.sym_def_app_icon;
	}

	public String getImageUrl() {
		return getIconUrl();
	}

	public int getType() {
		return 1;
	}
}
