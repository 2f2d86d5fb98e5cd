// Stand-in for the Mintegral SDK object: keeps its app config and the user's privacy choices.
package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {

	final Map<String, String> config = new HashMap<String, String>();
	final Map<String, Integer> privacy = new HashMap<String, Integer>();

	public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("appId", appId);
		map.put("appKey", appKey);
		return map;
	}

	public void init(Map<String, String> config, Context context) {
		this.config.putAll(config);
	}

	public void setUserPrivateInfoType(Context context, String key, int status) {
		privacy.put(key, status);
	}
}
