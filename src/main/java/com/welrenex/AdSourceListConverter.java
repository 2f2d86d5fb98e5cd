/*
 * Converts between a JSON document holding a "types" array and a list of AdConfig2, with one
 * config per array entry. convert reads each entry's fields and builds an AdConfig2, and
 * convertBack writes the same keys, so convert can read what convertBack produces. Any
 * WrappedRuntimeException raised while reading or writing is logged and turned into an
 * EncodingException.
 */
package com.welrenex;

import java.util.ArrayList;
import java.util.List;

public class AdSourceListConverter implements Converter<String, List<AdConfig2>>{

	public static final Logger2 log = LoggerFactory.getLogger(AdSourceListConverter.class);
	public final JsonHelper jsonHelper;
	
	public AdSourceListConverter() {
		jsonHelper = new JsonHelper();
		
	}
	/**
	 * Every key other than groupID and groupWeight is read without a has check, and only
	 * WrappedRuntimeException is caught around the whole loop.
	 */
	@Override
	public List<AdConfig2> convert(final String input) throws EncodingException {
		List<AdConfig2> results = new ArrayList<AdConfig2>();
		try {
			JsonObjectWrapper rootJson = new JsonObjectWrapper(input);
			JsonArrayWrapper sourcesJson = rootJson.getJsonArray("types");
			// Entries are added in array order, so a list index matches the position in "types";
			// an empty array gives an empty list.
			for (int sourceInt = 0; sourceInt < sourcesJson.length(); sourceInt++) {
				JsonObjectWrapper sourceJson = sourcesJson.getJsonObject(sourceInt);	
				
				final String accountId  = sourceJson.getString("partnerAdSourceAccountId");
				JsonArrayWrapper adTypePriorityJson  = sourceJson.getJsonArray("adTypePriority");
				
				List<Integer> adTypePriority = new ArrayList<Integer>();
				for (int ty = 0; ty < adTypePriorityJson.length(); ty++) {
					// Priority codes keep their JSON order.
					adTypePriority.add(Integer.valueOf(adTypePriorityJson.getInt(ty)));
				}
				
				final int firstPercentage   = sourceJson.getInt("firstPercentage");
				final int subsequentPercentage = sourceJson.getInt("subsequentPercentage");
				final int partnerAdSourceId = sourceJson.getInt("partnerAdSourceId");
				final int priority = sourceJson.getInt("priority");
				
				final int refreshInterval = sourceJson.getInt("refreshInterval");
				final int sourceTypeID = sourceJson.getInt("sourceTypeID");
				final boolean kitkatSupported = sourceJson.getBoolean("kitkatRMEnable");
				final int triggerId = sourceJson.getInt("triggerID");
				// groupID and groupWeight are optional and default to 1 each; for example, an
				// entry with only "groupWeight": 5 yields group 1 and weight 5.
				int groupID = 1;
				if (sourceJson.has("groupID")){
					groupID = sourceJson.getInt("groupID");
				}
				int groupWeight = 1;
				if (sourceJson.has("groupWeight")){
					groupWeight = sourceJson.getInt("groupWeight");
				}
				// The constructor takes its arguments in a different order from the JSON:
				// sourceTypeID, partnerAdSourceId, accountId, priority, refreshInterval, the
				// priority list, triggerID, the two percentages, the kitkat flag, group, weight.
				AdConfig2 ac = new AdConfig2(sourceTypeID,partnerAdSourceId,accountId,priority,refreshInterval,adTypePriority,triggerId,firstPercentage,subsequentPercentage,kitkatSupported,groupID,groupWeight);
				results.add(ac);
			}
		} catch (WrappedRuntimeException e) {
			log.error("ERROR:",e);
			throw new EncodingException("Failed to convert");
		}
		return results;
	}

	/**
	 * groupID and groupWeight are always written, so a config that got the default values comes
	 * back with explicit 1 values; an empty list gives {"types":[]}.
	 */
	@Override
	public String convertBack(List<AdConfig2> val) throws EncodingException {
		try {
			JsonObjectWrapper rootJ = new JsonObjectWrapper();
			JsonArrayWrapper sourcesJ = new JsonArrayWrapper();
			for (AdConfig2 ac : val) {
				JsonObjectWrapper sourceJ = new JsonObjectWrapper();
				sourceJ.put("partnerAdSourceAccountId", ac.getParams());
				JsonArrayWrapper sourceP = new JsonArrayWrapper();
				for (Integer ty : ac.getPriorities()) {
					sourceP.put(ty);
				}
				sourceJ.put("adTypePriority", sourceP);
				sourceJ.put("firstPercentage", ac.getFirstPercentage());
				sourceJ.put("subsequentPercentage", ac.getSubsequentPercentage());
				sourceJ.put("partnerAdSourceId", ac.getId());
				sourceJ.put("priority", ac.getPriority());
				
				sourceJ.put("refreshInterval", ac.getRefreshInterval());
				sourceJ.put("sourceTypeID", ac.getSourceTypeId());
				sourceJ.put("kitkatRMEnable", ac.isKitkatRMEnable());
				sourceJ.put("triggerID",ac.getTriggerId());
				sourceJ.put("groupID", ac.getGroup());
				sourceJ.put("groupWeight",ac.getGroupWeight());
				sourcesJ.put(sourceJ);
			}
			rootJ.put("types", sourcesJ);
			return rootJ.toString();
		} catch (WrappedRuntimeException e) {
			log.error("ERROR:",e);
			throw new EncodingException("Failed to convert");
		}
	}
	
}
